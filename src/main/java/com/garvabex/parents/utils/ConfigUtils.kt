package com.garvabex.parents.utils

import com.garvabex.parents.CustomApplication

/**
 * 应用配置（getAppConfigInfo，启动页保存在 CustomApplication.appConfig）的读取
 */
object ConfigUtils {

    /**
     * 我的页面海报入口的 H5 地址，未配置时为空
     */
    fun getWebPosterUrl(): String = CustomApplication.appConfig.profile_refer?.url ?: ""
}
