/*
 * Drives the settings screen: each row view is bound to an integer code in initView, and the
 * shared click handler dispatches on that code to routing, dialogs, cache clearing or the system
 * settings page. Every onResume refreshes the login-dependent rows and the cache size, asks the
 * presenter for the phone account and WeChat binding when logged in, and recomputes the
 * new-version red point. The presenter answers through the SettingContract.View callbacks at the
 * bottom, which set the binding label. The red point depends on two preference-backed integers,
 * and opening About writes one of them so the point stays hidden afterwards.
 */
package com.garvabex.parents.module.mine.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.SecondConfirmDialog
import com.garvabex.parents.manager.AppUpdateManager
import com.garvabex.parents.module.mine.contract.SettingContract
import com.garvabex.parents.module.mine.presenter.SettingPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.TrackUserManager
import com.garvabex.parents.net.bean.event.TokenInvalidEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.CacheDataHelper
import com.garvabex.parents.utils.SystemHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI

import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus

/**
 *  设置界面
 */
class SettingActivity : BaseMvpActivity<SettingPresenter>(), SettingContract.View {

    /**
     * Read and written through the PreferenceHelper delegate under this key, default 0; it stores
     * the latest version code the user has seen the red point for, and is written when About is
     * opened.
     */
    private var compareVersion: Int by PreferenceHelper("newVersionRedPointShowState", 0)
    /**
     * Only read here, through the same delegate; holds the newest online version code, default 0.
     */
    private val recentCode: Int by PreferenceHelper("online_recent_version_code", 0)

    override fun getTitleContent(): String {
        return getString(R.string.title_setting)
    }

    override fun createPresenter(): SettingPresenter {
        return SettingPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initData() {
    }

    override fun initView() {
        // The second argument is the code the when block in setOnClickListener switches on, so
        // each row's code must match a branch there or the tap does nothing.
        setOnClickListener(lin_wei_login, 3)
        setOnClickListener(lin_service, 4)
        setOnClickListener(lin_logout, 5)
        setOnClickListener(lin_eye_model, 6)
        setOnClickListener(lin_clear_cache, 7)
        setOnClickListener(lin_add_remark, 8)
        setOnClickListener(rel_about_us, 9)
        setOnClickListener(lin_address_setting, 10) // 邮寄地址设置

        setOnClickListener(lin_remove_permission, 13) // 解除权限
        setOnClickListener(lin_remove_agreement, 14) // 撤回授权
        setOnClickListener(lin_account_manager, 15) // 账号管理
        setOnClickListener(lin_third_protol, 16) // 第三方个人信息收集清单

        // Sets the eye-mode toggle icon from eyeToggleFlag at startup; the click branch for code 6
        // keeps the icon in step afterwards.
        iv_toggle.setImageResource(if (eyeToggleFlag) R.mipmap.toggle_selected else R.mipmap.toggle_normal)
    }

    /**
     * Called from onResume, so returning from login or logout re-evaluates which account rows are
     * shown.
     */
    fun updateView() {
        tv_cache_memory.text = CacheDataHelper.getTotalCacheSize(this)
        lin_account_content.visibility = if (!LoginManager.getInstance().isLogin()) View.GONE else View.VISIBLE
        view_line_service1.visibility = if (!LoginManager.getInstance().isLogin()) View.GONE else View.VISIBLE
        lin_logout.visibility = if (!LoginManager.getInstance().isLogin()) View.GONE else View.VISIBLE
        lin_account_manager.visibility = if (LoginManager.getInstance().isLogin()) View.VISIBLE else View.GONE
    }

    /**
     * 检测加载新版本的红点显示状态
     */
    private fun checkVersionRedPointState() {
        val newUpdateInfo = AppUpdateManager.instance.getAppInfo()
        if (TextUtils.isEmpty(newUpdateInfo.urlContent)) {
            return
        }
        // Version strings become integers by dropping the dots, for example "1.2.3" becomes 123;
        // each string must hold only digits and dots, or toInt throws NumberFormatException.
        val startVersionCode = newUpdateInfo.beginVersion.replace(".", "").toInt()
        val endVersionCode = newUpdateInfo.endVersion.replace(".", "").toInt()
        val mCurVersionCode = AppHelper.getVerName(this).replace(".", "").toInt()
        // Example: begin 120, end 130, current 125, recentCode 130, compareVersion 0 shows the
        // point; once About sets compareVersion to 130, recentCode > compareVersion fails and it
        // hides.
        val mode = (mCurVersionCode in startVersionCode..endVersionCode) && (mCurVersionCode < recentCode) && (recentCode > compareVersion)
        view_new_version.visibility = if (mode) View.VISIBLE else View.INVISIBLE
    }

    override fun onResume() {
        super.onResume()
        updateView()
        // Presenter requests are made only for a logged-in user; their results arrive later
        // through onCheckIsBindWeChat or onCheckIsUnBindWeChat.
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.getPhoneAccount()
            mPresenter.checkIsBindWeChat()
        }
        checkVersionRedPointState()
    }

    /**
     * Wraps the action in DealDoubleClickHelper.click and chooses the branch by type; codes with
     * no branch fall into the empty else.
     */
    private fun setOnClickListener(view: View, type: Int) {
        DealDoubleClickHelper.click(view) {
            when (type) {
                3 -> {
                    RouterEnter(this).build("/main/bind_we_account").push(null)
                }
                4 -> {//售后
                    val commonParams = WebCommonParam(Constants.ConfigConstant.URL_USER_SELL_SERVER + UserManager.getInstance().userId)
                    RouterEnter(this).build("/web/details").push(hashMapOf("commonParams" to commonParams))
                }
                5 -> {
                    // The logout steps run only after the user confirms; finish() comes last, so
                    // the event and all clearing calls are already made when the screen closes.
                    SecondConfirmDialog(this, "确定退出登录吗?", {
                        EventBus.getDefault().post(TokenInvalidEvent(false))
                        SensorsDataAPI.sharedInstance().logout()
                        LoginManager.getInstance().clearAccountPhoneNum()
                        TrackUserManager.instance.clearTrackUserInfo()
                        PreferenceHelper.clearPreference("once_dialog_showed")
                        finish()
                    }).show()
                }
                6 -> {
                    // Flips the flag, redraws the icon, then passes the new state to
                    // eyeSaveModelToggle.
                    eyeToggleFlag = !eyeToggleFlag
                    iv_toggle.setImageResource(if (eyeToggleFlag) R.mipmap.toggle_selected else R.mipmap.toggle_normal)
                    eyeSaveModelToggle(eyeToggleFlag)
                }
                7 -> {
                    CacheDataHelper.clearAllCache(this)
                    ToastUtil.showToast("缓存已清除")
                    // Shows "0M" directly after clearing instead of recomputing the size; the next
                    // onResume recomputes it through updateView.
                    tv_cache_memory.text = "0M"
                }
                8 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_MINE_CLICK_COMMENT)
                    SystemHelper.stepToAppStore(this)
                }
                9 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_ABOUT)
                    // Marks the current online version as seen, which hides the red point on the
                    // next checkVersionRedPointState run.
                    if (rel_about_us.visibility == View.VISIBLE) {
                        this.compareVersion = recentCode
                    }
                    RouterEnter(this).build("/app/about").push(null)
                }
                10 -> {
                    val url = Constants.ConfigConstant.URL_ADDRESS_MANAGER
                    // Code 10 and code 16 both build a router for a URL and hand it to
                    // UrlStepRouter.pageStep with an empty parameter map.
                    val params = RouterEnter(this).build(url)
                    UrlStepRouter.pageStep(params, url, HashMap())
                }

                13 -> { // 去权限列表页
                    startSettings()
                }
                14 -> { // 撤回授权
                    StatisticsUtil.track(EventParamEnum.LEARNING_SYSTEMSETTING_LIMITS_CANCEL_CLICK)
                    // Unlike logout, this sets CustomApplication.agreement to false first and
                    // posts TokenInvalidEvent with two extra arguments; the clearing steps after
                    // it are the same.
                    SecondConfirmDialog(this, "是否撤回授权?", {
                        CustomApplication.agreement = false
                        EventBus.getDefault().post(TokenInvalidEvent(false, false, true))
                        SensorsDataAPI.sharedInstance().logout()
                        LoginManager.getInstance().clearAccountPhoneNum()
                        TrackUserManager.instance.clearTrackUserInfo()
                        PreferenceHelper.clearPreference("once_dialog_showed")
                        finish()
                    }).show()
                }
                15 -> { // 账号管理
                    RouterEnter(this).build("/user/account").push(null)
                }
                16 -> { // 第三方个人信息收集清单
                    val url = "https://static.example/protocol/thirdPartySDK.html"
                    val params = RouterEnter(this).build(url)
                    UrlStepRouter.pageStep(params, url, HashMap())
                }
                else -> {
                }
            }
        }
    }

    /**
     * Opens the system app-details page for this package; the resolveActivity check skips the
     * launch when no activity can handle the intent, and the request code is 123.
     */
    fun startSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", this.packageName, null)
        intent.data = uri
        if (intent.resolveActivity(packageManager) != null) {
            startActivityForResult(intent, 123)
        }
    }

    /**
     * Called by the presenter when the account is bound to WeChat: grey text.
     */
    override fun onCheckIsBindWeChat() {
        tv_bind_state.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        tv_bind_state.text = "已绑定"
    }

    /**
     * Called by the presenter when the account is not bound: orange text.
     */
    override fun onCheckIsUnBindWeChat() {
        tv_bind_state.text = "未绑定"
        tv_bind_state.setTextColor(ContextCompat.getColor(this, R.color.color_FF8134))
    }

    /**
     * Required by SettingContract.View; the body is empty, so the phone result changes nothing on
     * this screen.
     */
    override fun onGetPhone(phone: String, countryCode: String) {

    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    }
}
