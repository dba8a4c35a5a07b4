package com.garvabex.parents.utils

import com.garvabex.parents.net.bean.response.AppConfigInfo

/**
 * 应用配置（getAppConfigInfo）的本地缓存
 */
object ConfigUtils {

    private var appConfigInfo: AppConfigInfo by PreferenceHelper("app_config_info", AppConfigInfo())

    fun saveConfig(info: AppConfigInfo?) {
        if (info != null) {
            appConfigInfo = info
        }
    }

    /**
     * 我的页面海报入口的 H5 地址，未配置时为空
     */
    fun getWebPosterUrl(): String = appConfigInfo.profile_refer?.url ?: ""
}
