// Stand-in for Tencent IM (imsdk-plus) V2TIMLogListener, which no public registry serves.
package com.tencent.imsdk.v2;

public abstract class V2TIMLogListener {
    public void onLog(int logLevel, String logContent) {
    }
}
