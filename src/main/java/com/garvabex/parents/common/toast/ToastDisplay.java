package com.garvabex.parents.common.toast;

import androidx.annotation.StringRes;

/**
 * Entry used by utils.ToastUtil: shows the text through HtToast, with HtToast's duration values.
 */
public final class ToastDisplay {

    private ToastDisplay() {
    }

    public static void show(String text, int duration) {
        HtToast.show(text, duration);
    }

    public static void show(@StringRes int resId, int duration) {
        HtToast.show(resId, duration);
    }
}
