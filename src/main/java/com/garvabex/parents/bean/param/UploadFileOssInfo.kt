/*
 * Bundles five upload strings; none has a default, so all are required.
 */
package com.garvabex.parents.bean.param

data class UploadFileOssInfo(
    val host: String,
    val oSSAccessKeyId: String,
    val key: String,
    val policy: String,
    val signature: String
)
