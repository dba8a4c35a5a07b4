// Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), which no registry the build uses serves.
// No request leaves the device: putObject copies the file into a local store (cache dir/oss/<bucket>/<key>) and
// succeeds; a missing source file fails with a ClientException. presignPublicObjectURL gives the public URL form.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * putObject ignores the credential provider and never throws ServiceException, unlike the SDK,
 * whose uploads are signed through that provider and which throws ServiceException when the OSS
 * server answers with an error.
 */
public class OSSClient {
    private final File storeRoot;
    private final String endpoint;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider) {
        this.storeRoot = new File(context.getCacheDir(), "oss");
        this.endpoint = endpoint;
    }

    public PutObjectResult putObject(PutObjectRequest request) throws ClientException, ServiceException {
        File source = new File(request.getUploadFilePath());
        if (!source.isFile()) {
            throw new ClientException("file not found: " + request.getUploadFilePath());
        }
        File target = new File(new File(storeRoot, request.getBucketName()), request.getObjectKey());
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new ClientException(e.getMessage());
        }
        return new PutObjectResult();
    }

    public OSSAsyncTask<PutObjectResult> asyncPutObject(PutObjectRequest request,
            OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        OSSAsyncTask<PutObjectResult> task = new OSSAsyncTask<>();
        Thread thread = new Thread(() -> {
            try {
                PutObjectResult result = putObject(request);
                if (!task.isCanceled() && callback != null) {
                    callback.onSuccess(request, result);
                }
            } catch (ClientException e) {
                if (!task.isCanceled() && callback != null) {
                    callback.onFailure(request, e, null);
                }
            } catch (ServiceException e) {
                if (!task.isCanceled() && callback != null) {
                    callback.onFailure(request, null, e);
                }
            }
        }, "oss-put");
        thread.start();
        return task;
    }

    public String presignPublicObjectURL(String bucketName, String objectKey) {
        String host = endpoint.replaceFirst("^https?://", "");
        return "https://" + bucketName + "." + host + "/" + objectKey;
    }
}
