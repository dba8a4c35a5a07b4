/*
 * Receives each stage of an UpdateManager run on the main thread; onRelease comes after onCanceled
 * or onUnzipComplete, and contentLength may be -1.
 */
package com.garvabex.android.ideupdate;

/**
 * 更新进度面板，接收 {@link UpdateManager} 的事件
 */
public interface UpdatePanel {
    void onStart();

    /**
     * @param code 2:当前为计费网络，等待用户允许；0:网络断开
     */
    void onPaused(int code, String msg);

    void onWaited();

    void onDownloading(int currentLength, int contentLength);

    void onDownloadSuccess();

    void onDownloadFailed(int code, String msg);

    void onCanceled();

    void onUnzipComplete();

    void onUnzipFailed();

    void onZipMd5Error();

    void onRelease();
}
