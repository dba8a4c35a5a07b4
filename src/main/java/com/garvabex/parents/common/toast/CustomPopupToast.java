/*
 * Shows a toast-like view by adding an inflated layout to the host Activity's android.R.id.content
 * container instead of using the system toast. showToast puts the text in place and hands the
 * object to CustomPopupToastManager, which calls show and dismiss and reads the duration and
 * animator sets through the getters. The flags mShowing and mReleased are shared with the
 * lifecycle methods onPause, onResume and onStop, which decide whether the view is hidden,
 * restored or never shown again.
 */
package com.garvabex.parents.common.toast;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Description 显示在 Activity 窗口内容区之上的 Toast，由 CustomPopupToastManager 排队显示与隐藏
 */
public class CustomPopupToast {

    /**
     * Display time in milliseconds that getDuration reports unless setDuration changes it.
     */
    private static final int DEFAULT_DURATION = 1800;

    private final Context mContext;
    private final View mContentView;
    private boolean mScalable = true;
    private int mDuration = DEFAULT_DURATION;
    /**
     * Both sets start out empty, so the getters never return null. setShowAndHideAnimatorSet
     * replaces a set only when it is given a non-null one.
     */
    private AnimatorSet mShowAnimatorSet = new AnimatorSet();
    private AnimatorSet mHideAnimatorSet = new AnimatorSet();
    private boolean mShowing = false;
    /**
     * Set by onStop and never cleared, so a stopped toast stays released even if it is queued
     * again.
     */
    private boolean mReleased = false;

    public CustomPopupToast(Context context, int layoutId) {
        mContext = context;
        mContentView = LayoutInflater.from(context).inflate(layoutId, null);
    }

    /**
     * 可伸缩时横向铺满内容区，否则按内容包裹
     */
    public CustomPopupToast setScalable(boolean scalable) {
        mScalable = scalable;
        return this;
    }

    public CustomPopupToast setShowAndHideAnimatorSet(AnimatorSet showAnimatorSet, AnimatorSet hideAnimatorSet) {
        if (showAnimatorSet != null) {
            mShowAnimatorSet = showAnimatorSet;
        }
        if (hideAnimatorSet != null) {
            mHideAnimatorSet = hideAnimatorSet;
        }
        return this;
    }

    /**
     * @param duration 显示时长，毫秒
     */
    public CustomPopupToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    /**
     * 设置文字并加入显示队列
     */
    public void showToast(String message) {
        // Only the first TextView found depth first gets the message. A layout without one is
        // queued showing its inflated text.
        TextView textView = AbstractToast.findTextView(mContentView);
        if (textView != null) {
            textView.setText(message);
        }
        CustomPopupToastManager.getInstance().add(this);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public int getDuration() {
        return mDuration;
    }

    public AnimatorSet getShowAnimatorSet() {
        return mShowAnimatorSet;
    }

    public AnimatorSet getHideAnimatorSet() {
        return mHideAnimatorSet;
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * 所属 Activity 已结束或 toast 已停止时不能再显示
     */
    public boolean isToastRelease() {
        if (mReleased) {
            return true;
        }
        // A non-Activity context is never reported as released here, but show still returns early
        // for it because getContainer gives null.
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    /**
     * 加到 Activity 的内容区（android.R.id.content）居中显示，由 CustomPopupToastManager 调用
     */
    void show() {
        ViewGroup container = getContainer();
        if (container == null || isToastRelease()) {
            return;
        }
        // Detaching the view from any earlier parent first keeps addView from throwing when the
        // same toast is shown again.
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        // The view is centered in the content area. Its width fills the area when scalable, and
        // its height always wraps the content.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                mScalable ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        container.addView(mContentView, params);
        // Visibility is reset here because onPause may have left the view INVISIBLE.
        mContentView.setVisibility(View.VISIBLE);
        mShowing = true;
    }

    public void dismiss() {
        // Cancels a running show animation so it stops animating the removed view. mShowing
        // becomes false, so later onPause and onResume calls do nothing.
        mShowAnimatorSet.cancel();
        if (mContentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mContentView.getParent()).removeView(mContentView);
        }
        mShowing = false;
    }

    /**
     * 所属 Activity 暂停时隐藏，恢复时再显示
     */
    public void onPause() {
        // INVISIBLE keeps the view attached in its place, so onResume only has to switch it back.
        if (mShowing) {
            mContentView.setVisibility(View.INVISIBLE);
        }
    }

    public void onResume() {
        if (mShowing) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 所属 Activity 停止后移除且不再显示
     */
    public void onStop() {
        // The released flag is set before dismiss, so from then on show refuses this toast when it
        // checks isToastRelease.
        mReleased = true;
        dismiss();
    }

    private ViewGroup getContainer() {
        // Only an Activity has the content container; an application context yields null and the
        // toast is skipped.
        if (!(mContext instanceof Activity)) {
            return null;
        }
        View content = ((Activity) mContext).findViewById(android.R.id.content);
        return content instanceof ViewGroup ? (ViewGroup) content : null;
    }
}
