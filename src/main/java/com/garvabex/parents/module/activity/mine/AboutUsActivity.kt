/*
 * Shows the settings "about us" page: the installed version, whether a newer one exists, and rows
 * that open agreements, a QR code dialog, update info or the phone dialer. A newer version counts
 * as available only when the installed version code is below recentCode, a value kept in
 * preferences. The same comparison drives both the label in initData and the update row's click.
 * Every row is registered through one helper with an integer code, and a single when dispatches on
 * it. Actions that need a permission open the app's system settings when it is denied.
 */
package com.garvabex.parents.module.activity.mine

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.support.v4.content.ContextCompat
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.UpDataBean
import com.garvabex.parents.constant.Constants
import com.garvabex.parents.dialog.QrCodeDialog
import com.garvabex.parents.dialog.UpdateDialog
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import kotlinx.android.synthetic.main.activity_about_us.*

/**
 * 设置-关于我们
 */
class AboutUsActivity : BaseStateTitleActivity() {
    // Preference-backed with default 0, so until a value is stored no installed code of 0 or more
    // shows an update. With installed 12 and stored 15, needUpdate is true.
    val recentCode: Int by PreferenceHelper("online_recent_version_code",0)
    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_about_us)
    }

    override fun initView() {
        // The integer passed here picks the branch in setOnClickListener's when. Codes it does not
        // match fall into the empty else.
        setOnClickListener(lin_office_weichat, 1)
        setOnClickListener(lin_office_web, 2)
        setOnClickListener(tv_user_agreement, 3)
        setOnClickListener(tv_privacy, 4)
        setOnClickListener(lin_version_update, 6)
        setOnClickListener(lin_customer_phone, 7)
    }

    override fun initData() {
        tv_version_code.text = "版本号 v" + AppHelper.getVerName(this)
        val needUpdate = AppHelper.getVerCode(this) < recentCode
        // Both text and colour follow needUpdate: orange for an available update, grey for
        // current.
        tv_new_version_state.text = if (needUpdate) "有新版 立即体验" else "v" + AppHelper.getVerName(this) + "当前是最新版"
        tv_new_version_state.setTextColor(if (needUpdate) ContextCompat.getColor(this, R.color.color_FF8134) else ContextCompat.getColor(this, R.color.color_999999))
    }

    /**
     * 获取最新版本
     */
    internal fun getNewVersion() {
        // The update request only goes out from the version row, and its result is shown unchanged
        // in UpdateDialog.
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getUpdateInfo())
        SubscribeObserver.toSubscriber2(observable,{ it: Optional<UpDataBean> ->
                        UpdateDialog(this, false, it.get()).show()
        })
    }

    private fun setOnClickListener(v: View, type: Int) {
        v.setOnClickListener {
            when (type) {
                // Storage permission gates the QR code dialog. On denial the user is sent to app
                // settings instead.
                1 -> RxPermissions(this)
                        .request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe { granted -> if (granted) QrCodeDialog(this).show() else startApplicationDetailsSettings() }
                // The agreement URL is the configured base with the current user's id appended, so
                // CustomApplication.userInfo must already be set.
                3 ->WebDetailActivity.startWebDetailActivity(this, WebCommonParam(Constants.ConfigConstant.URL_USER_PROTOCOL_URL + CustomApplication.userInfo.id, true, false))
                6 -> {
                    // This repeats the initData comparison, so the network is only queried when
                    // the stored code is newer.
                    if (AppHelper.getVerCode(this) < recentCode) {
                        getNewVersion()
                    } else {
                        ToastUtil.showToast(getString(R.string.hint_current_version_is_new))
                    }
                }
                7 -> RxPermissions(this)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe { granted ->
                            if (granted) {
                                // ACTION_DIAL opens the dialer with the service number filled in
                                // but does not place the call.
                                val intent = Intent(Intent.ACTION_DIAL)
                                intent.data = Uri.parse("tel:" + getString(R.string.service_phone))
                                startActivity(intent)
                            } else {
                                startApplicationDetailsSettings()
                            }
                        }
                // Built the same way as the agreement link: configured base plus user id.
                4 -> WebDetailActivity.startWebDetailActivity(this, WebCommonParam(Constants.ConfigConstant.URL_PRIVATE_URL + CustomApplication.userInfo.id, true, false))
                else -> {
                }
            }
        }
    }
}
