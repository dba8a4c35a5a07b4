package com.garvabex.parents.utils

import android.net.Uri

object URLUtils {

    /**
     * http 或 https 地址
     */
    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) {
            return false
        }
        val lower = url.trim().lowercase()
        return lower.startsWith("http://") || lower.startsWith("https://")
    }

    /**
     * 地址中查询参数 [name] 的值，没有时为 null
     */
    @JvmStatic
    fun getValueByName(url: String?, name: String): String? {
        if (url.isNullOrEmpty()) {
            return null
        }
        return try {
            Uri.parse(url).getQueryParameter(name)
        } catch (e: Exception) {
            null
        }
    }
}
