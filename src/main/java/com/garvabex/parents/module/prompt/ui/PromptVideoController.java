/*
 * Adapts the shared standard video controller for prompt videos. initView hides or zero-widths a
 * set of controls and adjusts play-button and progress margins, and both landscape modes clear the
 * bottom container's padding. Once a prompt ID is set, each resume reports a start event with the
 * player's position and duration.
 */
package com.garvabex.parents.module.prompt.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garvabex.parents.R;
import com.garvabex.parents.module.account.videoplayer.StandardVideoController;
import com.garvabex.parents.module.prompt.util.PromptAssistBPUtil;

public class PromptVideoController extends StandardVideoController {
    /**
     * -1 marks that no prompt ID is set. Reporting on resume is skipped until setPromptId stores
     * another value.
     */
    private long promptId = -1;

    public PromptVideoController(Context context) {
        super(context);
    }

    public PromptVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PromptVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPromptId(long id){
        promptId = id;
    }

    @Override
    protected void resume() {
        super.resume();
        // The event is sent after the superclass resume has run. Integer division by 1000
        // truncates, so a position of 65400 is reported as 65.
        if (promptId != -1) {
            PromptAssistBPUtil.videoStartClick(promptId, "video", getMediaPlayer().getCurrentPosition() / 1000, getMediaPlayer().getDuration() / 1000);
        }
    }
    @Override
    protected void pause() {
        super.pause();
    }

    @Override
    protected void initView() {
        super.initView();
        // Width 0 collapses these views at the next layout pass without changing their visibility,
        // unlike the GONE calls beside them.
        mTopBar.getLayoutParams().width = 0;//隐藏返回箭头
        iv_chapter.setVisibility(GONE);
        iv_impanel.setVisibility(GONE);
        rl_chapter.setVisibility(GONE);
        mMutlPlayerSpeedBtn.setVisibility(GONE);
        mBackButton.getLayoutParams().width = 0;
        findViewById(R.id.clarity_btn).setVisibility(GONE);
        findViewById(R.id.circuit_btn).setVisibility(GONE);
        findViewById(R.id.rewind_10second_btn).setVisibility(GONE);
        findViewById(R.id.video_switch_imageview).getLayoutParams().width = 0;
        findViewById(R.id.clarity_listview).getLayoutParams().width = 0;
        findViewById(R.id.circuit_listview).getLayoutParams().width = 0;
        findViewById(R.id.lock).getLayoutParams().width = 0;
        ((RelativeLayout.LayoutParams) findViewById(com.garvabex.videoplayer.R.id.iv_play).getLayoutParams()).leftMargin = dp2px(9);//播放按钮边距
        // The cast assumes the progress bar's parent is a RelativeLayout. Both side margins are
        // set to zero.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoProgress.getLayoutParams();
        layoutParams.leftMargin = dp2px(0);
        layoutParams.rightMargin = dp2px(0);
    }

    @Override
    protected void adjustLandscape() {
        super.adjustLandscape();
        // Runs after the superclass adjustment, so whatever bottom padding it applied is cleared.
        mBottomContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void adjustReserveLandscape() {
        super.adjustReserveLandscape();
        mBottomContainer.setPadding(0, 0, 0, 0);
    }
    /**
     * Scales dp by screen density and adds 0.5 so the int cast rounds to nearest. For example, 9
     * dp at density 2.75 gives 24.75 + 0.5 = 25.25, which becomes 25.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
