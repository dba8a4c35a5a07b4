/*
 * Announces a new app version, with the version number in the title. The update button opens
 * upDataBean.urlContent through ACTION_VIEW. In a forced update there is no later button and
 * setCancelable(false) blocks back, so the user cannot get past the dialog. In a normal update,
 * choosing later stores the newest version's code in notUpdateVersion, closes the dialog and runs
 * cancelAction.
 */
package com.garvabex.parents.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.VersionUtils

/**
 * 应用更新弹窗
 * @param isStrong 强制更新：不能关闭，没有"稍后再说"
 * @param upDataBean 更新信息，urlContent 为下载页
 * @param cancelAction 选择稍后再说后执行
 */
class UpdateDialog(
        private val activity: Activity,
        private val isStrong: Boolean,
        private val upDataBean: com.garvabex.parents.net.bean.response.NewUpdateBean,
        private val cancelAction: () -> Unit
) : BaseAlertDialog(activity) {

    // 用户选择稍后提醒时记下的最新版本号，该版本不再普通提醒
    private var notUpdateVersion by PreferenceHelper("UPDATE_LATER_KEY", 0)

    override fun getLayoutId(): Int = R.layout.dialog_app_update

    override fun isCancelOnTouchOutSide(): Boolean = false

    override fun initView() {
        setCancelable(false)
        findViewById<TextView>(R.id.tv_update_title).text =
                activity.getString(R.string.main_update_title, upDataBean.newestVersion)
        findViewById<TextView>(R.id.tv_update_now).setOnClickListener {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(upDataBean.urlContent)))
            // A forced dialog stays open, so when the user comes back from the download page it is
            // still showing.
            if (!isStrong) {
                dismiss()
            }
        }
        val laterView = findViewById<TextView>(R.id.tv_update_later)
        if (isStrong) {
            laterView.visibility = View.GONE
        } else {
            laterView.setOnClickListener {
                notUpdateVersion = VersionUtils.getVersionCode(upDataBean.newestVersion)
                dismiss()
                cancelAction()
            }
        }
    }
}
