// Stand-in for the TPNS SDK's Logger, which no public registry serves: writes to android.util.Log.
package com.tencent.tpns.baseapi.base.util;

import android.util.Log;

public class Logger {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
