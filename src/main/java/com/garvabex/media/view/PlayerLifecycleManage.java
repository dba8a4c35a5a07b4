/*
 * Process-wide singleton that registers one activity lifecycle callback with the Application and
 * relays only the resumed and paused events to a list of inner callbacks. The app is registered
 * once through registerActivityLifecycleCallbacks, and then callbacks are added or removed.
 * addCallback initialises a callback before it joins the list.
 */
package com.garvabex.media.view;

import android.app.Activity;
import android.app.Application;

import com.garvabex.media.callback.DefaultActivityLifecycleCallbacks;
import com.garvabex.media.callback.OnInnerLifecycleCallback;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 生命周期管理
 */
public class PlayerLifecycleManage {
    private static volatile PlayerLifecycleManage instance;
    private PlayerLifecycleManage() {
    }
    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads from each creating one.
     */
    public static PlayerLifecycleManage getInstance() {
        if (instance == null) {
            synchronized (PlayerLifecycleManage.class) {
                if (instance == null) {
                    instance = new PlayerLifecycleManage();
                }
            }
        }
        return instance;
    }

    /**
     * Extends a default adapter and overrides only these two events. The callbacks field is read
     * at event time, after construction has finished.
     */
    DefaultActivityLifecycleCallbacks lifecycleCallbacks = new DefaultActivityLifecycleCallbacks() {
        @Override
        public void onActivityResumed(Activity activity) {
            super.onActivityResumed(activity);
            if (callbacks != null) {
                for (OnInnerLifecycleCallback callback : callbacks) {
                    callback.onActivityResumed(activity);
                }
            }
        }

        @Override
        public void onActivityPaused(Activity activity) {
            super.onActivityPaused(activity);
            if (callbacks != null) {
                for (OnInnerLifecycleCallback callback : callbacks) {
                    callback.onActivityPaused(activity);
                }
            }
        }
    };

    /**
     * 注册生命周期监听
     * @param application application
     */
    public void registerActivityLifecycleCallbacks(Application application) {
        // A null application is ignored, and exceptions from registration are printed and
        // swallowed.
        if (application == null) return;
        try {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消生命周期监听
     * @param application application
     */
    public void unregisterActivityLifecycleCallbacks(Application application) {
        if (application == null) return;
        try {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A copy-on-write list, so each dispatch loop runs over a snapshot, and a callback added or
     * removed during dispatch takes effect from the next event. Duplicates are kept, so a callback
     * added twice is called twice.
     */
    private final List<OnInnerLifecycleCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * 添加回调，添加前先初始化其数据
     * @param callback OnInnerLifecycleCallback
     */
    public void addCallback(OnInnerLifecycleCallback callback) {
        if (callback != null) {
            // initData runs before the callback is in the list, so no event reaches it
            // uninitialised.
            callback.initData();
            callbacks.add(callback);
        }
    }

    public void removeCallback(OnInnerLifecycleCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }
}
