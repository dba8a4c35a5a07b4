/*
 * Carries update details: UpdateDesc entries, an integer update type, a URL, and version code and
 * name.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.UpdateDesc
data class UpDataBean(
    val updateDesc: List<UpdateDesc>,
    val updateType: Int,
    val updateUrl: String,
    val versionCode: Int,
    val versionName: String
)
