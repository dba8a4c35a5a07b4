package com.garvabex.parents;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.StubBackend;

import com.garvabex.parents.base.user.PreferenceHelper;
import com.garvabex.parents.net.RetrofitManager;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.robolectric.shadows.ShadowNetworkCapabilities;

/**
 * The host's part for the start command and the tests: the back-end stand-in, a network, the passing of time, the
 * windows on screen and taps on them, and a fresh process for each test (Robolectric keeps statics across tests in
 * one JVM, where a device starts a new process).
 */
public final class AppHost {

    private static final int STEP_MILLIS = 100;
    private static String backendUrl;

    private AppHost() {}

    /** Starts the back-end stand-in once for this JVM and points the app at it; returns its URL. */
    public static synchronized String backend() throws Exception {
        if (backendUrl == null) backendUrl = new StubBackend().start();
        System.setProperty(RetrofitManager.API_HOST_PROPERTY, backendUrl);
        return backendUrl;
    }

    /** The device is online through Wi-Fi (Robolectric's network has no capabilities of its own). */
    public static void online(Application app) {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    /** A device: an Android ID (the app reads it from Secure and System settings) and one running task. */
    public static void device(Application app) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Settings.System.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        task(app);
    }

    /** One task holding the app's activities, as ActivityManager.getRunningTasks reports it on a device. */
    public static void task(Application app) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { task.numActivities++; }
            @Override public void onActivityStarted(Activity activity) {}
            @Override public void onActivityResumed(Activity activity) {}
            @Override public void onActivityPaused(Activity activity) {}
            @Override public void onActivityStopped(Activity activity) {}
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            @Override public void onActivityDestroyed(Activity activity) { task.numActivities--; }
        });
    }

    /** Lets millis pass on the main looper's clock and in real time, for the app's threads and timers. */
    public static void run(long millis) throws InterruptedException {
        for (long passed = 0; passed < millis; passed += STEP_MILLIS) {
            Thread.sleep(STEP_MILLIS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        }
    }

    /** The windows of activity (its own, its dialogs and pop-ups) and windows of no activity, oldest first. */
    @SuppressWarnings("unchecked")
    public static List<View> windows(Activity activity) {
        List<View> shown = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View root : new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)))) {
                Activity owner = owner(root.getContext());
                // An activity's own window has the application as its context.
                for (Activity created : new ArrayList<>(CustomApplication.Companion.getActivityList())) {
                    if (created.getWindow().peekDecorView() == root) owner = created;
                }
                if (root.getVisibility() == View.VISIBLE && (owner == null || owner == activity)) shown.add(root);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return shown;
    }

    private static Activity owner(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The shown view with exactly this text, topmost window first, or its nearest clickable parent; or null. */
    public static View find(List<View> windows, String text) {
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find(windows.get(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View clickable = view;
            while (!clickable.isClickable() && clickable.getParent() instanceof View) clickable = (View) clickable.getParent();
            return clickable.isClickable() ? clickable : view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view with this text in activity's windows; fails when none shows it. */
    public static void tap(Activity activity, String text) {
        View view = find(windows(activity), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" on screen");
        view.performClick();
    }

    /**
     * What a fresh install starts without: ARouter's init and route maps, the application's in-memory flags and
     * the stored preferences (held open by the first test's application). Call it after each test that runs the app.
     */
    public static void newProcess() throws Exception {
        for (String router : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            Field hasInit = Class.forName(router).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        java.lang.reflect.Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
        clear.setAccessible(true);
        clear.invoke(null);
        PreferenceHelper.Companion.clearPreference();
        CustomApplication.Companion.setJoinMainPage(false);
        CustomApplication.Companion.setHavePushMessage(false);
        CustomApplication.Companion.setTempClickAdviceFlag(false);
        CustomApplication.Companion.setTopActivity(null);
        CustomApplication.Companion.getActivityList().clear();
    }
}
