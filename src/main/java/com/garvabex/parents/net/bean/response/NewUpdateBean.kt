package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * The app update offer (ApiService.getAppUpdateInfo): the download page, the newest version, the
 * range of installed versions it applies to, and updateType "ORDINARY" or "FORCE". Stored in
 * preferences by AppUpdateManager, hence Serializable.
 */
data class NewUpdateBean(
    val urlContent: String = "",
    val appType: String = "",
    val newestVersion: String = "",
    val beginVersion: String = "",
    val endVersion: String = "",
    val updateType: String = ""
) : Serializable
