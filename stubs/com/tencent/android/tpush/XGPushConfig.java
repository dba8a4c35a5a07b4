// Stand-in for Tencent Push (TPNS/XG) XGPushConfig, which no public registry serves.
// Keeps the auto-init flag so callers can read it back; no push service is contacted.
package com.tencent.android.tpush;

public class XGPushConfig {
    private static volatile boolean autoInit = true;

    public static void setAutoInit(boolean enable) {
        autoInit = enable;
    }

    public static boolean isAutoInit() {
        return autoInit;
    }
}
