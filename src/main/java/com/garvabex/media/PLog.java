/*
 * Writes player log lines tagged HTPlayer to logcat only while HTPlayerHelper's debug flag is on;
 * log also forwards every message to the Logan interceptor.
 */
package com.garvabex.media;

import android.util.Log;

public class PLog {

    final static String TAG = "HTPlayer";

    public static void log(String msg) {
        d(msg);
        HTPlayerHelper.getInstance().log(msg);
    }

    public static void d(String msg) {
        if (!HTPlayerHelper.getInstance().isDebugModel()) return;
        Log.d(TAG, msg);
    }

    public static void e(String msg) {
        if (!HTPlayerHelper.getInstance().isDebugModel()) return;
        Log.e(TAG, msg);
    }
}
