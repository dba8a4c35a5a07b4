/*
 * Holds one lazily created, synchronized instance that keeps the latest update info through a
 * PreferenceHelper delegate under "app_update_info", falling back to a new NewUpdateBean.
 */
package com.garvabex.parents.manager

import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.net.bean.response.NewUpdateBean

/**
 * APP升级
 */
class AppUpdateManager private constructor(){

    private var appUpdateInfo: NewUpdateBean by PreferenceHelper(
        "app_update_info",
        NewUpdateBean()
    )

    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppUpdateManager() }
    }

    fun saveAppUpdateInfo(appUpdate: NewUpdateBean){
        appUpdateInfo = appUpdate
    }


    fun getAppInfo(): NewUpdateBean {
        return appUpdateInfo
    }
}
