/*
 * Groups the host, access key id, key, policy and signature strings for an upload.
 */
package com.garvabex.parents.bean.param

data class UploadFileOssParams(
    val host: String,
    val oSSAccessKeyId: String,
    val key: String,
    val policy: String,
    val signature: String
)
