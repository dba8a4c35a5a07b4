/*
 * Asks the user to turn on notifications and, on confirm, opens the system notification settings
 * for this app. Each button first runs its caller-supplied action. Confirm then builds an intent
 * whose action and extras depend on the Android version, and starts it only if some activity can
 * handle it. Showing the dialog and pressing either button record statistics events.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper

/**
 * 提示开启通知对话框
 */
class OpenNotificationDialog(
    context: Context,
    private val actionConfirm: () -> Unit,
    private val actionCancel: () -> Unit
) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_open_notification
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            actionCancel()
            dismiss()
            StatisticsUtil.track(EventParamEnum.FAMILY_INFOMATION_REFUSE)

        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            actionConfirm()
            val packageName = AppHelper.getPackageName(context)
            val intent = Intent()
            // API 26+ reads the package from the "android.provider.extra.APP_PACKAGE" extra; 21–25
            // use the older "app_package" and "app_uid" extras; 15–20 fall back to the app details
            // screen addressed by a package: URI; below 15 the intent gets no action at all.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
            } else if (Build.VERSION.SDK_INT >= 21) {
                // android 5.0-7.0
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", AppHelper.getUid(context))
            } else if (Build.VERSION.SDK_INT >= 15) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
            }
            // Recorded before the launch check, so it counts even when no settings screen can be
            // opened.
            StatisticsUtil.track(EventParamEnum.FAMILY_INFOMATION_OPEN)
            // 跳转到系统应用信息界面，这里跳转到通知界面，其他跳转列表可以自己实现
            if (context.packageManager.queryIntentActivities(intent, 0).size > 0) {
                context.startActivity(intent)
            }
            // Unlike the dismiss on the cancel button, cancel also fires any cancel listener set
            // on the dialog.
            cancel()
        }
    }

    override fun show() {
        super.show()
        StatisticsUtil.track(EventParamEnum.FAMILY_TOUCH_INFOMATION)
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
