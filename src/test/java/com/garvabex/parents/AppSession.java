package com.garvabex.parents;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvabex.parents.base.user.LoginManager;
import com.garvabex.parents.extention.ExtentionKt;
import com.garvabex.parents.net.RetrofitManager;
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth;
import com.garvabex.parents.net.bean.response.PhoneAuthResponse;

import java.util.Collections;

import org.robolectric.shadows.ShadowToast;

/** A session as the app keeps it: logged in through the stand-in, a running task. */
public final class AppSession {

    private AppSession() {}

    /** Logs in by phone and code and saves the session the way the login page does. */
    public static void login() {
        PhoneAuthResponse auth = RetrofitManager.INSTANCE.service()
                .phoneVerifyAuth(null, new PhoneVerifyCodeAuth(0, ExtentionKt.xor("13800000000", 101), "1234", false, "2", null, null)).blockingFirst().data();
        LoginManager.Companion.getInstance().saveLoginInfo(auth.getToken(), "phone", auth.getUserInfo());
    }

    /** The running task holds this many pages, as when a page was opened from another (Robolectric reports none). */
    public static void task(Application app, int pages) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.numActivities = pages;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** The text of the latest toast (the app's toasts draw their text in a view of their own), or null. */
    public static String toast() {
        return ShadowToast.getLatestToast() == null ? null : text(ShadowToast.getLatestToast().getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = text(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }

    /** The web view among the children of parent (the web pages add theirs in code). */
    public static android.webkit.WebView webView(View parent) {
        for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
            View child = ((ViewGroup) parent).getChildAt(i);
            if (child instanceof android.webkit.WebView) return (android.webkit.WebView) child;
        }
        return null;
    }
}
