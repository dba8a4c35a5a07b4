package com.garvabex.parents.utils

/**
 * 版本名转版本号：去掉点号后的数字，如 "2.3.1" -> 231（与设置页比较版本的方式一致）；
 * 含非数字时取其中的数字，没有数字为 0
 */
object VersionUtils {

    @JvmStatic
    fun getVersionCode(versionName: String?): Int {
        if (versionName.isNullOrEmpty()) {
            return 0
        }
        val digits = versionName.filter { it.isDigit() }
        return digits.toIntOrNull() ?: 0
    }
}
