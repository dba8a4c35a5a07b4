/*
 * Uploads one file to object storage as a multipart form POST, signed with the key, policy, access
 * key id and signature from UploadFileOssInfo.
 */
package com.garvabex.parents.sdk

import android.util.Log
import com.garvabex.parents.bean.param.UploadFileOssInfo
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object PostObject {

    //上传阿里云
    fun uploadFileToOss(info: UploadFileOssInfo, file: File, callback: okhttp3.Callback) {
        // The file part is always typed image/png, whatever the file holds.
        val fileBody = RequestBody.create(MediaType.parse("image/png"), file)
        // A new client is created for each upload.
        val client = OkHttpClient()
        // The form fields come before the file part, and success_action_status asks the storage
        // service to answer an accepted upload with HTTP 200.
        val requestBody = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", info.key)
                .addFormDataPart("policy", info.policy)
                .addFormDataPart("OSSAccessKeyId", info.oSSAccessKeyId)
                .addFormDataPart("success_action_status", "200")
                .addFormDataPart("signature", info.signature)
                .addFormDataPart("file", file.name, fileBody)
                .build()
        Log.e("request",info.key+"     name    "+file.name)
        // enqueue returns at once; the OkHttp callback runs later on a background thread with the
        // response or the failure.
        client.newCall(
                Request.Builder()
                        .post(requestBody as RequestBody)
                        .addHeader("multipart/form-data", "multipart/form-data; boundary=9431149156168")
                        .url(info.host)
                        .build()
        ).enqueue(callback)
    }

}
