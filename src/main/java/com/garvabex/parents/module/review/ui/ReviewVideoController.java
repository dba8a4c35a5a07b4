/*
 * Adapts the shared standard video controller for review videos. initView hides or zero-widths a
 * set of controls and sets play-button and progress margins, and both landscape modes remove the
 * bottom container's padding. Unlike the prompt variant, it reports no playback events.
 */
package com.garvabex.parents.module.review.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.garvabex.parents.R;
import com.garvabex.parents.module.account.videoplayer.StandardVideoController;

public class ReviewVideoController extends StandardVideoController {
    public ReviewVideoController(Context context) {
        super(context);
    }

    public ReviewVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReviewVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * resume and pause only delegate to the superclass and add no behaviour.
     */
    @Override
    protected void resume() {
        super.resume();
    }
    @Override
    protected void pause() {
        super.pause();
    }

    @Override
    protected void initView() {
        super.initView();
        // Width 0 collapses these views at the next layout pass while their visibility stays
        // unchanged.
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
        // The cast requires the progress bar's parent to be a RelativeLayout. Its left and right
        // margins are zeroed.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoProgress.getLayoutParams();
        layoutParams.leftMargin = dp2px(0);
        layoutParams.rightMargin = dp2px(0);
    }

    @Override
    protected void adjustLandscape() {
        super.adjustLandscape();
        // Called after the superclass, so any bottom padding it set for landscape is reset to
        // zero.
        mBottomContainer.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void adjustReserveLandscape() {
        super.adjustReserveLandscape();
        mBottomContainer.setPadding(0, 0, 0, 0);
    }
    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 9 dp at density 3 gives 27.5,
     * which becomes 27.
     */
    private int dp2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
