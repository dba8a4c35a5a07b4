/*
 * Holds the player library's process-wide settings in one lazily created singleton: the debug log
 * switch, cache count and size limits, whether caching is on, the default video quality, and
 * optional events and Logan interceptors. Other classes read these through getInstance; for
 * example, PLog checks the debug flag and forwards messages to log. The helper also reports
 * whether the app's manifest allows cleartext HTTP.
 */
package com.garvabex.media;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.garvabex.media.data.VideoTrackInfo;
import com.garvabex.media.interceptors.EventsInterceptor;
import com.garvabex.media.interceptors.LoganInterceptor;

public class HTPlayerHelper {

    public static final String VERSION_2 = "2.0.2";

    private static volatile HTPlayerHelper instance;
    /**
     * Defaults to true, so PLog writes to logcat until setDebugModel(false) is called.
     */
    private boolean isDebugModel = true; //是否开启log输出
    private int maxCacheCount = 12;
    private long maxCacheSize = 0;//缓存最大容量
    private boolean enableCacheMode = true;
    private EventsInterceptor interceptor;
    private LoganInterceptor loganInterceptor;
    private VideoTrackInfo.VideoQuality videoQuality = VideoTrackInfo.VideoQuality.HD;

    private HTPlayerHelper() {
    }

    public static HTPlayerHelper getInstance() {
        // volatile ensures that a thread passing this unlocked check sees a fully constructed
        // instance, and the second check inside the lock stops two racing threads from each
        // creating one.
        if (null == instance) {

            synchronized (HTPlayerHelper.class) {
                if (null == instance) {

                    instance = new HTPlayerHelper();
                }
            }
        }

        return instance;
    }

    public boolean isDebugModel() {
        return isDebugModel;
    }

    public void setDebugModel(boolean debugModel) {
        isDebugModel = debugModel;
    }


    public long getMaxCacheSize() {
        return maxCacheSize;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public int getMaxCacheCount() {
        return maxCacheCount;
    }

    public void setMaxCacheCount(int maxCacheCount) {
        this.maxCacheCount = maxCacheCount;
    }

    public boolean isEnableCacheMode() {
        return enableCacheMode;
    }

    public void setEnableCacheMode(boolean enableCacheMode) {
        this.enableCacheMode = enableCacheMode;
    }

    public VideoTrackInfo.VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public void setDefaultVideoQuality(VideoTrackInfo.VideoQuality videoQuality) {
        this.videoQuality = videoQuality;
    }

    public EventsInterceptor getInterceptor() {
        return interceptor;
    }

    public void setEventsInterceptor(EventsInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    public LoganInterceptor getLoganInterceptor() {
        return loganInterceptor;
    }

    public void setLoganInterceptor(LoganInterceptor loganInterceptor) {
        this.loganInterceptor = loganInterceptor;
    }

    public void log(String msg) {
        // With no Logan interceptor set, the message is silently dropped.
        if (null != loganInterceptor) {
            loganInterceptor.log(msg);
        }
    }

    /**
     * 应用是否允许明文 HTTP 流量
     **/
    public boolean isHttpEnabled(Context context) {
        boolean httpTextEnabled = false;
        // FLAG_USES_CLEARTEXT_TRAFFIC is only checked from API 23 on, so older devices always get
        // false here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), 0);
                if ((info.flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0) {
                    httpTextEnabled = true;
                }
            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the stack trace is printed and false is returned.
                e.printStackTrace();
            }

        }
        return httpTextEnabled;
    }

}
