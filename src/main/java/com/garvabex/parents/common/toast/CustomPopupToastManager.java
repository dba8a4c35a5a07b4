/*
 * Queues CustomPopupToast instances and shows them one at a time through a main-looper Handler
 * whose callback is this singleton. add enqueues a toast and starts showNextToast when nothing is
 * showing. showNextToast peeks at the head, drops released toasts and posts MSG_SHOW_TOAST.
 * showToast then displays the toast and schedules MSG_HIDE_TOAST after the toast's duration.
 * hideToast fades it out, dequeues it and posts MSG_SHOW_NEXT, so the chain runs until the queue
 * is empty. The isShowing flag is the shared state that decides whether add starts that chain, and
 * the lifecycle methods act only on queued toasts whose context is the given one.
 */
package com.garvabex.parents.common.toast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Description 自定义Toast显示隐藏管理
 */
public class CustomPopupToastManager implements Handler.Callback {

    private static final int MSG_SHOW_TOAST = 1;
    private static final int MSG_HIDE_TOAST = 2;
    private static final int MSG_SHOW_NEXT = 3;
    /**
     * Passed as arg1 of the delayed hide message, so handleMessage can tell a hide caused by the
     * timer running out.
     */
    private static final int MSG_WHAT1 = 4;//显示时长计时完毕


    private static CustomPopupToastManager sCustomPopupToastHandler;
    /**
     * Set true in showToast and cleared on every hide path; add checks it so a second toast waits
     * in the queue instead of being shown at once.
     */
    private boolean isShowing = false;

    // 当队列中已超过6个时，忽略该toast显示
    private int mQueueLength = 6;

    private Handler mHandler = new Handler(Looper.getMainLooper(), this);
    /**
     * The toast on screen stays at the head, because showNextToast only peeks; it is removed later
     * by hideToast.
     */
    private final Queue<CustomPopupToast> mCustomPopupToastQueue;

    private CustomPopupToastManager(Looper looper) {
        mCustomPopupToastQueue = new LinkedList<>();
    }

    /**
     * Synchronized lazy singleton; every caller shares one queue and one handler.
     */
    public static synchronized CustomPopupToastManager getInstance() {
        if (sCustomPopupToastHandler != null) {
            return sCustomPopupToastHandler;
        }
        sCustomPopupToastHandler = new CustomPopupToastManager(Looper.getMainLooper());
        return sCustomPopupToastHandler;
    }

    public void onStop(Context context) {
        // Drops any pending show-next request before the queue is filtered, so it cannot show a
        // toast that is about to be stopped.
        mHandler.removeMessages(MSG_SHOW_NEXT);
        // Rotates the queue exactly once using the size taken at the start: toasts of this context
        // are stopped and dropped, along with their pending hide messages, and the rest are
        // re-added at the tail, so their relative order is kept.
        for (int i = 0, size = mCustomPopupToastQueue.size(); i < size; i++) {
            CustomPopupToast toast = mCustomPopupToastQueue.poll();
            if (toast != null) {
                if (toast.getContext() == context) {
                    mHandler.removeMessages(MSG_HIDE_TOAST, toast);
                    toast.onStop();
                } else {
                    mCustomPopupToastQueue.add(toast);
                }
            }
        }

        if (!mCustomPopupToastQueue.isEmpty()) {
            showNextToast();
        }

        // Runs after showNextToast, which only posts a message, so showToast sets the flag back to
        // true when that message is handled.
        isShowing = false;
    }

    public void onPause(Context context) {
        for (final CustomPopupToast toast : mCustomPopupToastQueue) {
            if (toast == null) {
                continue;
            }
            if (toast.getContext() == context) {
                toast.onPause();
            }
        }
    }

    public void onResume(Context context) {
        for (final CustomPopupToast toast : mCustomPopupToastQueue) {
            if (toast == null) {
                continue;
            }
            if (toast.getContext() == context) {
                toast.onResume();
            }
        }
    }

    /**
     * 添加toast到显示队列
     */
    public void add(CustomPopupToast cToast) {
        // Duplicates are ignored because contains uses equals, so the same instance is never
        // queued twice.
        if (mCustomPopupToastQueue.contains(cToast) || mCustomPopupToastQueue.size() > mQueueLength) {
            return;
        }

        mCustomPopupToastQueue.offer(cToast);
        if (!isShowing) {
            showNextToast();
        }
    }

    /**
     * 移除不能显示的toast
     */
    public void remove(CustomPopupToast cToast) {
        mCustomPopupToastQueue.remove(cToast);
    }

    public void showNextToast() {
        if (mCustomPopupToastQueue.isEmpty()) {
            return;
        }
        CustomPopupToast cToast = mCustomPopupToastQueue.peek();
        // Released toasts are dismissed and polled, and the method recurses until it finds a live
        // head or the queue is empty.
        if (cToast.isToastRelease()) {
            cToast.dismiss();
            mCustomPopupToastQueue.poll();
            showNextToast();
            return;
        }

        // A head that is already showing gets no second show message.
        if (!cToast.isShowing()) {
            Message message = Message.obtain();
            message.what = MSG_SHOW_TOAST;
            message.obj = cToast;
            mHandler.sendMessage(message);
        }
    }

    public void hideToast(final CustomPopupToast cToast, boolean timeOut) {
        // A toast that is not showing or already released is removed from wherever it sits in the
        // queue, with no animation, and the next toast is requested at once.
        if (!cToast.isShowing() || cToast.isToastRelease()) {
            cToast.dismiss();
            isShowing = false;
            mCustomPopupToastQueue.remove(cToast);
            mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
            return;
        }

        if (mCustomPopupToastQueue.contains(cToast)) {
            AnimatorSet set = cToast.getHideAnimatorSet();
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // Dismissal waits for the hide animation plus 50 ms; with the 300 ms fade this is 350
            // ms, so the next toast never appears before the fade ends.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    cToast.dismiss();
                    isShowing = false;
                    // Removes every pending hide message, not only the one for this toast.
                    mHandler.removeMessages(MSG_HIDE_TOAST);
                    mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
                }
            }, set.getDuration() + 50);
            set.start();
            // Removes the head, which is the toast being hidden, because showToast never takes it
            // out of the queue.
            mCustomPopupToastQueue.poll();
        } else {
            // A toast that is showing but no longer queued, for example after remove, is not
            // dismissed here; only the flag is reset and the next toast is requested.
            isShowing = false;
            mHandler.removeMessages(MSG_HIDE_TOAST);
            mHandler.sendEmptyMessage(MSG_SHOW_NEXT);
        }
    }

    private void showToast(CustomPopupToast cToast) {
        if (cToast.isShowing()) {
            return;
        }

        cToast.show();
        isShowing = true;

        AnimatorSet set = cToast.getShowAnimatorSet();
        set.start();

        Message message = Message.obtain();
        message.what = MSG_HIDE_TOAST;
        message.obj = cToast;
        message.arg1 = MSG_WHAT1;
        // The hide is scheduled using the toast's own duration in milliseconds, for example 1800
        // or 3500 from PopupToast.
        mHandler.sendMessageDelayed(message, cToast.getDuration());
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg == null) {
            return true;
        }

        // For MSG_SHOW_NEXT the object is null because it comes from sendEmptyMessage, but that
        // branch does not use it.
        CustomPopupToast cToast = (CustomPopupToast) msg.obj;
        switch (msg.what) {
            case MSG_SHOW_TOAST:
                showToast(cToast);
                break;
            case MSG_HIDE_TOAST:
                hideToast(cToast, (MSG_WHAT1 == msg.arg1));
                break;
            case MSG_SHOW_NEXT:
                showNextToast();
                break;
        }
        return true;
    }
}
