// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), which no registry the build uses serves.
package com.alibaba.sdk.android.oss.internal;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;

    public void cancel() {
        canceled = true;
    }

    public boolean isCanceled() {
        return canceled;
    }
}
