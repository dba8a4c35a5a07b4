/*
 * Uploads local files to an object storage bucket through one process-wide client and reports the
 * outcome on the main thread. The first getInstance call builds the client, whose credential
 * provider fetches temporary upload credentials from the app server's API host. beginUpload starts
 * an asynchronous put whose completion callback may run off the main thread, so both outcomes are
 * posted through a main-looper handler before the listener sees them.
 */
package com.garvabex.impanel.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.garvabex.parents.base.constant.Constants;

/**
 * 上传图片、语音到阿里云 OSS；临时凭证由 App 后端的 oss/uptoken 接口签发。
 * 结果在主线程回调。
 */
public class OSSClientManager {

    /**
     * OSS 区域节点。The tree names no region; uploads resolve against this one.
     */
    private static final String OSS_ENDPOINT = "https://oss-cn-hangzhou.aliyuncs.com";

    /**
     * Volatile so the double-checked getInstance never hands another thread a partly built
     * manager.
     */
    private static volatile OSSClientManager instance;

    private final OSSClient ossClient;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OSSClientManager(Context context) {
        OSSAuthCredentialsProvider credentialProvider =
                new OSSAuthCredentialsProvider(Constants.ConfigConstant.getAPI_HOST() + "einstein-logic/v1/oss/uptoken");
        // Only the application context is kept, so the singleton does not hold an Activity in
        // memory.
        ossClient = new OSSClient(context.getApplicationContext(), OSS_ENDPOINT, credentialProvider);
    }

    /**
     * Only the first call's context is used; contexts passed later are ignored because the
     * instance already exists.
     */
    public static OSSClientManager getInstance(Context context) {
        if (instance == null) {
            synchronized (OSSClientManager.class) {
                if (instance == null) {
                    instance = new OSSClientManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * @param objectKey 对象名，如 im/images/xxx.jpg
     * @param filePath  本地文件
     * @param bucket    bucket 名
     * @param listener  成功时给出对象的公开地址
     */
    public void beginUpload(String objectKey, String filePath, String bucket, OSSUploadListener listener) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
        ossClient.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putRequest, PutObjectResult result) {
                // Built from the bucket and key after the put succeeds; the listener receives this
                // URL, not anything taken from the result.
                String url = ossClient.presignPublicObjectURL(bucket, objectKey);
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onOSSUploadSucc(url);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putRequest, ClientException clientException, ServiceException serviceException) {
                mainHandler.post(() -> {
                    if (listener != null) {
                        listener.onOSSUploadFail();
                    }
                });
            }
        });
    }

    public interface OSSUploadListener {
        void onOSSUploadSucc(String uploadOssUrl);

        void onOSSUploadFail();
    }
}
