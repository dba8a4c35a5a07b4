/*
 * Opens the WeChat app from any caller, using the Application context from CommonKit and the
 * launch intent the package manager gives for WeChat's package.
 */
package com.garvabex.parents.base.utils

import android.content.Intent
import com.garvabex.parents.base.CommonKit
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.utils.ToastUtil

/**
 * 微信相关跳转。应用不带微信 OpenSDK，所以小程序由微信本身打开：这里启动微信，
 * 小程序原始 id 与页面路径记入日志。
 */
object WXHelper {

    private const val WX_PACKAGE_NAME = "com.tencent.mm"

    /**
     * @param in_originId 小程序原始 id（gh_ 开头）
     * @param in_extPagePath 小程序内页面路径，可为空
     */
    @JvmStatic
    fun launchMiniProgram(in_originId: String, in_extPagePath: String = "") {
        val context = CommonKit.getApplication()
        LogUtils.d("WXHelper", "launchMiniProgram $in_originId $in_extPagePath")
        // This is null when that package is not installed or has no launch activity, and the user
        // sees a toast instead.
        val intent = context.packageManager.getLaunchIntentForPackage(WX_PACKAGE_NAME)
        if (intent == null) {
            ToastUtil.showToast("请先安装微信")
            return
        }
        // NEW_TASK is needed because the activity is started from an Application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
