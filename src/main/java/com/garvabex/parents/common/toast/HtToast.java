/*
 * Static entry points that resolve a context and text and then delegate to Builder.show, which
 * picks the implementation. An Activity context gets PopupToast, a context above API 28 (P) gets
 * SystemToastApi29, and any other context gets SystemToast. A null context or empty text shows
 * nothing. A call from a background thread is re-posted to the main looper, and the caller
 * receives an EmptyToast placeholder.
 */
package com.garvabex.parents.common.toast;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.garvabex.parents.common.CommonKit;

public final class HtToast {

    public static int short_duration = Toast.LENGTH_SHORT;
    public static int long_duration = Toast.LENGTH_LONG;

    /**
     * Read once when the class is initialised; if CommonKit has no application yet, the resource
     * and duration overloads return silently.
     */
    private static Application mApplication = CommonKit.getApplication();


    public static void show(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        HtToast.show(mApplication, text);
    }

    /**
     * Unlike show(String), this overload does not check the text for emptiness itself;
     * Builder.show does that later.
     */
    public static void show(int resId) {
        if (mApplication == null) {
            return;
        }
        String text = mApplication.getResources().getString(resId);
        HtToast.show(mApplication, text);
    }

    public static void show(int resId, int duration) {
        if (mApplication == null) {
            return;
        }
        String text = mApplication.getResources().getString(resId);
        HtToast.show(mApplication, text, duration);
    }

    public static void show(String text, int duration) {
        if (mApplication == null) {
            return;
        }
        HtToast.show(mApplication, text, duration);
    }


    public static void show(Context context, String text) {
        if (context == null) {
            return;
        }
        show(context, text, short_duration);
    }

    public static void show(Context context, String text, int duration) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Float.MIN_VALUE is passed through as the text size, the same default the Builder uses
        // when none is set.
        show(context, text, duration, Float.MIN_VALUE);
    }

    public static void show(Context context, String text, int duration, float textSize) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            return;
        }
        with(context).text(text).duration(duration).textSize(textSize).show();
    }

    public static Builder with() {
        // Reads the application from CommonKit again on each call, instead of using the value
        // captured at class init.
        return with(CommonKit.getApplication());
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }


    public static class Builder {

        Context context;
        String text;
        /**
         * Defaults to Toast.LENGTH_SHORT; PopupToast and the system toasts each map this value to
         * their own timing.
         */
        int duration = short_duration;
        float textSize = Float.MIN_VALUE;
        private Handler handler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder text(String text) {
            this.text = text;
            return this;
        }

        public Builder textSize(float textSize) {
            this.textSize = textSize;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public AbstractToast show() {
            if (context == null || TextUtils.isEmpty(text)) {
                return new EmptyToast();
            }
            // Off the main thread, this same builder's show is posted to the main looper. The
            // EmptyToast returned here is not the toast that later appears, so cancelling it has
            // no effect.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show();
                    }
                });
                return new EmptyToast();
            }
            AbstractToast result;
            if (context instanceof Activity) {
                result = new PopupToast();
            } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
                result = new SystemToastApi29();
            } else {
                result = new SystemToast();
            }
            // The builder's fields are copied into the chosen toast before show, which reads them.
            result.mMessage = text;
            result.mDuration = duration;
            result.mContext = context;
            result.mTextSize = textSize;
            result.show();
            return result;
        }
    }
}
