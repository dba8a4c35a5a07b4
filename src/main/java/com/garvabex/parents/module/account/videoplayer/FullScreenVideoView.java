/*
 * A VideoView that carries a StandardVideoController laid over it at full size. The three-argument
 * constructor, which the other two reach, installs a default controller. setVideoController swaps
 * in another one: it removes the previous controller view and points the new one back at this
 * player.
 */
package com.garvabex.parents.module.account.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import com.garvabex.videoplayer.player.VideoView;

/**
 * 全屏课程视频：VideoView 加上标准控制层
 */
public class FullScreenVideoView extends VideoView {

    private StandardVideoController mController;

    public FullScreenVideoView(Context context) {
        this(context, null);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FullScreenVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVideoController(new StandardVideoController(context));
    }

    /**
     * 替换控制层
     */
    public void setVideoController(StandardVideoController controller) {
        // Without this removal the old and new controllers would stack, both drawn at full size
        // over the video.
        if (mController != null) {
            removeView(mController);
        }
        mController = controller;
        controller.setMediaPlayer(this);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public StandardVideoController getVideoController() {
        return mController;
    }
}
