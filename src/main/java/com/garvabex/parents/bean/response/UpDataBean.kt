package com.garvabex.parents.bean.response

/**
 * UpdateDesc is not imported, so it lives in this same package.
 */
data class UpDataBean(
    val updateDesc: List<UpdateDesc>,
    val updateType: Int,
    val updateUrl: String,
    val versionCode: Int,
    val versionName: String
)
