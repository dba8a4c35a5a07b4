/*
 * Hosts the login flow's five fragments in one container and keeps the state they share: entry
 * type, typed phone, chosen country code and the unbind flag. Pages move forward through
 * changeFragment. A finished login goes through loginSuccess, which saves the session, binds
 * analytics and push to the user id, fetches the user info, then finishes. A LoginDialog callback
 * is kept statically until that point.
 */
package com.garvabex.parents.module.account.ui.activity

import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.data_track.HTDataTrackKit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.bean.response.UserInfoBean
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.module.account.ui.fragment.ForgetPsdFragment
import com.garvabex.parents.module.account.ui.fragment.InputPhoneFragment
import com.garvabex.parents.module.account.ui.fragment.InputVerifyCodeFragment
import com.garvabex.parents.module.account.ui.fragment.PsdLoginFragment
import com.garvabex.parents.module.account.ui.fragment.SetPsdFragment
import com.garvabex.parents.module.account.ui.quhao.ISelectCallBack
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.event.LoginPhoneChangeEvent
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.pattern.BaseNoStateActivity
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.ToastUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.android.tpush.XGPushManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus

/**
 * 登录页：承载 手机号(0) / 验证码(1) / 密码登录(2) / 找回密码(3) / 设置密码(4) 五个页面
 * 路由 /app/login，参数 enterType（phone / wechat）、accountPhone
 */
class LoginActivity : BaseNoStateActivity(), ISelectCallBack {

    /** phone：手机号登录；wechat：微信登录后绑定手机号 */
    var enterType: String = "phone"

    /** 当前输入的手机号，各页面共用 */
    var accountPhone: String = ""

    /** 当前选择的国家区号 */
    var countryCode: CountryCode? = null

    /** 绑定手机时是否解绑该手机号原来的微信 */
    var isUnboundOldWx: Boolean = false

    /**
     * Holds the user-info request so that onDestroy can clear it if the activity goes away before
     * the request answers.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        /** 登录弹窗传入的回调，登录完成后调用一次 */
        private var loginCallback: LoginDialog.ILoginCallback? = null

        // The callback is stored before navigation. A later call replaces one that never ran, and
        // the callback is cleared only after loginSuccess.
        fun startLoginActivity(type: String, phone: String?, callback: LoginDialog.ILoginCallback? = null) {
            loginCallback = callback
            ARouter.getInstance().build("/app/login")
                .withString("enterType", type)
                .withString("accountPhone", phone)
                .navigation()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        enterType = intent.getStringExtra("enterType") ?: "phone"
        // Without an accountPhone extra, the phone number held by LoginManager is prefilled.
        accountPhone = intent.getStringExtra("accountPhone") ?: LoginManager.getInstance().getAccountPhoneNum()
        countryCode = CustomApplication.defaultCountryCode
        changeFragment(0)
    }

    override fun initData() {
    }

    /**
     * 0 手机号  1 验证码  2 密码登录  3 找回密码  4 设置密码
     * 设置密码页不入返回栈：从密码登录进入时，密码登录页随后出栈
     */
    fun changeFragment(page: Int) {
        // Any page number other than 1 to 4 falls back to the phone page, so changeFragment(7)
        // shows InputPhoneFragment.
        val fragment: Fragment = when (page) {
            1 -> InputVerifyCodeFragment.newInstance()
            2 -> PsdLoginFragment()
            3 -> ForgetPsdFragment()
            4 -> SetPsdFragment()
            else -> InputPhoneFragment.newInstance()
        }
        val transaction = supportFragmentManager.beginTransaction()
            .add(R.id.frame_content, fragment, page.toString())
        // Page 4 gets no back-stack entry, so popping the stack never removes it.
        if (page != 4) {
            transaction.addToBackStack(page.toString())
        }
        // commitAllowingStateLoss lets the switch run even after onSaveInstanceState, but the
        // switch is lost if the state is later restored.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 更新输入的手机号，通知各页面
     */
    fun resetPhone(phone: String) {
        if (phone != accountPhone) {
            accountPhone = phone
            EventBus.getDefault().post(LoginPhoneChangeEvent(phone))
        }
    }

    override fun choose(countryCode: CountryCode?) {
        this.countryCode = countryCode
    }

    /**
     * 保存登录信息（未设置密码时先保存，进入设置密码页）
     */
    fun flushUserInfo(userInfo: UserInfoBean?, token: String?) {
        // Both a user and a non-empty token are needed. Otherwise nothing is saved and the earlier
        // login info stays.
        if (userInfo != null && !token.isNullOrEmpty()) {
            LoginManager.getInstance().saveLoginInfo(token, enterType, userInfo)
        }
    }

    /**
     * 登录成功：保存登录信息，获取用户信息后发出 LoginStateEvent(1)
     */
    fun loginSuccess(userInfo: UserInfoBean?, token: String?) {
        flushUserInfo(userInfo, token)
        LoginManager.getInstance().saveAccountPhone(accountPhone)
        // A chosen country code becomes the new app-wide default, which initView reads the next
        // time.
        countryCode?.let { CustomApplication.defaultCountryCode = it }
        // The user id is read after the login info is saved, and the same id goes to data
        // tracking, Sensors and push binding.
        val userId = UserManager.getInstance().userId
        HTDataTrackKit.getInstance().setUserId(userId)
        SensorsDataAPI.sharedInstance().login(userId.toString())
        XGPushManager.bindAccount(this, userId.toString())
        StatisticsUtil.track(EventParamEnum.FAMILY_APP_LOGIN_SUCCESS)
        ToastUtil.showToast(getString(R.string.toast_login_success))
        setProgressState(true)
        RetrofitManager.getService().getUserInfo()
            .compose(RxTransform.executor2main<BaseResponse<MineInfoBean>>())
            .subscribe({
                setProgressState(false)
                // Only a non-null user replaces the stored user info. An empty response leaves the
                // stored info as it is.
                if (it.data?.user != null) {
                    UserManager.getInstance().saveUserInfo(it.data?.user!!)
                }
                // The callback runs at most once and is then cleared, so a later login does not
                // call it again.
                loginCallback?.onLoginSuccess()
                loginCallback = null
                EventBus.getDefault().post(LoginStateEvent(1))
                finish()
            }, {
                // A failed user-info fetch still counts as logged in: the same callback, event and
                // finish run as on success.
                setProgressState(false)
                it.printStackTrace()
                loginCallback?.onLoginSuccess()
                loginCallback = null
                EventBus.getDefault().post(LoginStateEvent(1))
                finish()
            }).let {
                compositeDisposable.add(it)
            }
    }

    override fun onNetUnConnected() {
    }

    override fun onNetReConnected(isReconnect: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
