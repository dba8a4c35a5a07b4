/*
 * Shows a toast inside the Activity's window. A non-scalable CustomPopupToast is built from the
 * view_toast layout, the fade animations are attached, and the message is shown with a duration in
 * milliseconds.
 */
package com.garvabex.parents.common.toast;

import com.garvabex.parents.common.R;

public class PopupToast extends AbstractToast {
    @Override
    public void show() {
        CustomPopupToast toast = createPopupToast();
        toast.setDuration(getDuration()).showToast(mMessage);
    }


    private int getDuration() {
        // HtToast.short_duration maps to 1800 ms, and any other value, including long_duration,
        // maps to 3500 ms.
        return mDuration == HtToast.short_duration ? 1800 : 3500;
    }

    @Override
    public void cancel() {

    }

    private CustomPopupToast createPopupToast() {
        CustomPopupToast customPopupToast = new CustomPopupToast(mContext, R.layout.view_toast);
        customPopupToast.setScalable(false)
                .setShowAndHideAnimatorSet(CustomToastAnimation.show(customPopupToast.getContentView()),
                        CustomToastAnimation.hide(customPopupToast.getContentView()));
        return customPopupToast;
    }
}
