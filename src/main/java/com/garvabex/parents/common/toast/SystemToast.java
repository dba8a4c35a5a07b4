/*
 * Shows a platform Toast with a custom view at the centre of the screen. Through reflection it
 * replaces the Toast's internal TN handler with its own handler. That handler first forwards each
 * message to the original handler, then clears the timeout and unregisters lifecycle callbacks on
 * HIDE or CANCEL. The Toast is always given LENGTH_LONG, and a delayed TIMEOUT message cancels it
 * after 1800 or 3500 ms. While the toast is live, the class listens to activity lifecycle events
 * so it can cancel the toast when its context activity pauses.
 */
package com.garvabex.parents.common.toast;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.garvabex.parents.common.CommonKit;

import java.lang.reflect.Field;

class SystemToast extends AbstractToast implements Application.ActivityLifecycleCallbacks {
    private static final int HIDE = 1;
    private static final int DURATION_SHORT = 1800;
    private static final int DURATION_LONG = 3500;
    private static final int SHOW = 0;
    private static final int CANCEL = 2;
    /**
     * -1 is distinct from the other three codes this handler switches on.
     */
    private static final int TIMEOUT = -1;
    /**
     * Reflective handles are shared statically. sTN is resolved once at class load, and the other
     * two fields are resolved on the first hook call.
     */
    private static Field sTN;
    private static Field sHandler;
    private static Field sParams;


    static {
        // If the field is missing, sTN stays null, hook fails inside its own try block, and the
        // toast is shown with no handler replacement.
        try {
            sTN = Toast.class.getDeclaredField("mTN");
            sTN.setAccessible(true);
        } catch (NoSuchFieldException e) {
        }
    }

    /**
     * 接管Toast内部TN的消息处理，先转发给原Handler，再处理超时与生命周期回调的注销
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (tnHandler != null) {
                try {
                    // Forwarding comes first so the original handler still shows and hides the
                    // view; its exceptions are printed and do not stop the handling below.
                    tnHandler.handleMessage(msg);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            switch (msg.what) {
                // HIDE has no break and falls through to SHOW's break, so it does the same work as
                // CANCEL.
                case HIDE:
                    handler.removeMessages(TIMEOUT);
                    CommonKit.getApplication().unregisterActivityLifecycleCallbacks(SystemToast.this);
                case SHOW:
                    break;
                case CANCEL:
                    handler.removeMessages(TIMEOUT);
                    CommonKit.getApplication().unregisterActivityLifecycleCallbacks(SystemToast.this);
                    break;
                case TIMEOUT:
                    toast.cancel(); // 双保险，时间到了主动关闭
                    CommonKit.getApplication().unregisterActivityLifecycleCallbacks(SystemToast.this);
                    break;
            }
            return true;
        }
    });
    private Toast toast;
    private Handler tnHandler;

    private void hook(Toast toast) {

        try {
            Object tn = sTN.get(toast);

            if (sHandler == null) {
                sHandler = tn.getClass().getDeclaredField("mHandler");
                sHandler.setAccessible(true);
            }

            if (sParams == null) {
                sParams = tn.getClass().getDeclaredField("mParams");
                sParams.setAccessible(true);
            }

            // The original handler is saved before the replacement is set, because the forwarding
            // callback needs it; any reflection failure leaves tnHandler null.
            tnHandler = (Handler) sHandler.get(tn);
            sHandler.set(tn, handler);
        } catch (Exception e) {

        }
    }

    @Override
    public void show() {
        toast = createToast();
        toast.show();

        Message message = handler.obtainMessage(TIMEOUT);
        // mDuration 0 (Toast.LENGTH_SHORT) gives 1800 ms, and any other value gives 3500 ms, well
        // within the LENGTH_LONG display time.
        handler.sendMessageDelayed(message, mDuration == 0 ? DURATION_SHORT : DURATION_LONG);
    }

    @Override
    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    private Toast createToast() {
        Toast toast = new Toast(mContext);
        // Hooking happens before show, so the replaced handler receives the messages that show and
        // cancel generate.
        hook(toast);
        View view = createView(mMessage);
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        // Registered once for the current toast, and unregistered on HIDE, CANCEL or TIMEOUT.
        CommonKit.getApplication().unregisterActivityLifecycleCallbacks(this);
        CommonKit.getApplication().registerActivityLifecycleCallbacks(this);
        return toast;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Cancels only when the paused activity is the same object as this toast's context.
        if (this.mContext == activity && this.toast != null) {
            toast.cancel();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
