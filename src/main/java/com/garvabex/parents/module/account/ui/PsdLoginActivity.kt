/*
 * Signs a parent in with a phone number and password. initView prefills the number from the
 * launching intent, starts a timer-driven check that toggles the clear icon and the login button,
 * and routes each view's clicks through setOnViewClick by a numeric click type. A login click
 * validates the number, then psdLogin sends the request. On success it stores the token, user info
 * and login type, binds the push account, and opens either password setup or the main screen. The
 * timer subscription is kept in subscribe until onDestroy disposes it.
 */
package com.garvabex.parents.module.account.ui

import androidx.core.content.ContextCompat
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.response.PhoneAuthResponse
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.tencent.android.tpush.XGPushManager

import io.reactivex.disposables.Disposable

import java.util.Timer

import kotlinx.android.synthetic.main.activity_psd_login.*

/**
 * 手机号密码登录
 */
class PsdLoginActivity : BaseStateActivity() {

    // Holds the timer subscription from initView so that onDestroy can dispose it when the screen
    // goes away.
    private var subscribe: Disposable? = null
    // Read once from the "phone" intent extra on first access; initView prefills the input only
    // when this value passes isPhone.
    private val phone by lazy { intent.getStringExtra("phone") }

    override fun getLayoutId(): Int {
        return R.layout.activity_psd_login
    }

    override fun initData() {

    }

    override fun initView() {
        if (phone.isPhone()) {
            et_input.setText(phone)
        }
        // Each time the block runs, it recomputes the clear icon and the button state from the
        // current input instead of reacting to text-change events.
        subscribe = Timer().timerObservable {
            iv_clear.visibility = if (et_input.text.isNotEmpty()) View.VISIBLE else View.GONE
            // The non-short-circuit and evaluates both sides. For example, a typed number with an
            // empty password gives false, so the button turns gray and stops taking clicks.
            val isEnable = !psdView.psdInputIsEmpty() and (et_input.text.isNotEmpty())
            if (isEnable) {
                btn.background = ContextCompat.getDrawable(
                    this@PsdLoginActivity,
                    R.drawable.login_btn_bg_light
                )
                btn.isClickable = true
            } else {
                btn.background =
                    ContextCompat.getDrawable(this@PsdLoginActivity, R.drawable.login_btn_bg_gray)
                btn.isClickable = false

            }
        }

        // The numbers are the click types matched in setOnViewClick: 0 back, 1 clear, 3 login, 4
        // forgot password, 5 other login method.
        setOnViewClick(iv_back, 0)
        setOnViewClick(iv_clear, 1)
        setOnViewClick(btn, 3)
        setOnViewClick(tv_find_psd, 4)
        setOnViewClick(tv_login_method, 5)
    }

    /**
     * 显示错误信息
     */
    private fun showErrorView(isShow: Boolean = false, errMsg: String = "") {
        tv_error_msg_hint.text = errMsg
        tv_error_msg_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE

    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    // DealDoubleClickHelper wraps the listener, and clickType picks the branch that runs when the
    // view is clicked.
    private fun setOnViewClick(v: View, clickType: Int) {
        DealDoubleClickHelper.click(v) {
            when (clickType) {
                0 -> {
                    StatisticsUtil.track(
                        EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RETURN)
                    finish()
                }
                1 -> et_input.text.clear()
                3 -> {//登录
                    val account = et_input.text.toString().trim()
                    val psd = psdView.getPsdContent()
                    // Only the number format is checked here. The password goes to the server as
                    // read, and the button's clickable state already requires it to be non-empty.
                    if (!account.isPhone()) {
                        val errMsg = getString(R.string.hint_phone_format_error)
                        showErrorView(true, errMsg)
                        return@click
                    }
                    // Clears any earlier error hint before the request, so a stale message does
                    // not stay visible while the login runs.
                    showErrorView(false)

                    psdLogin(account, psd)
                }
                4 -> {//忘记密码
                    StatisticsUtil.track(
                        EventParamEnum.FAMILY_RETRIEVE_PASSWORD)
                    val account = et_input.text.toString().trim()
                    // Passes the trimmed input even when it is empty or not a valid number,
                    // leaving the target screen to handle it.
                    ARouter.getInstance().build("/course/forget_psd")
                        .withString("phone", account)
                        .navigation()
                }
                5 -> {//短信登录
                    StatisticsUtil.track(
                        EventParamEnum.FAMILY_PASSWORD_LOGIN_VERIFY)
                    // Records the event and closes this screen, returning to the screen that
                    // started it.
                    finish()
                }
            }
        }
    }

    /**
     * 手机号密码登录
     */
    private fun psdLogin(phone: String, psd: String) {
        // The progress state is shown before the request, and both the success and the error
        // callback turn it off again.
        setProgressState(true)
        val phonePsd = DataTransformUtil.transformData(
            RetrofitManager.getService().phonePsdAuth(PhoneAuthRequest(phone, psd))
        )
        SubscribeObserver.toSubscriber2(
            phonePsd,
            {
                setProgressState(false)
                val info = it.get()
                // The token, user info and "phone" login type are saved before navigating, so the
                // next screen can already read them.
                LoginManager.instance.saveLoginToken(info.token)
                UserManager.instance.saveUserInfo(info.userInfo)
                LoginManager.instance.saveLoginType("phone")

                // Binds the push account to the user id, converted to a string.
                XGPushManager.bindAccount(this, "${it.get().userInfo.id}")
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RESULT, LoginModelInfo(true))
                // Goes to password setup only when both flags are false. For example, if the
                // response says false but LoginManager says true, the user goes straight to the
                // main screen.
                if (!info.isSetPassword and !LoginManager.instance.isSetPassword) {
                    ARouter.getInstance().build("/course/set_login_psd")
                        .withString("type", "phone")
                        .navigation()

                } else {
                    RouterEnter(this).build("/app/main").push(null)

                }
                finish()
            },
            { errMsg, code ->
                setProgressState(false)
                // Only code 2011 shows the localized account-or-password message; every other
                // failure is just tracked, with no visible hint.
                if (code == 2011) {
                    val errMsg = getString(R.string.error_account_or_psd)
                    showErrorView(true, errMsg)
                }
                val error = LoginModelInfo(false)
                // The errMsg here is the callback's parameter, not the localized string inside the
                // if, so tracking records the message from the error callback.
                error.errorModelInfo = ErrorModelInfo(code, errMsg)
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RESULT, error)
            }
        )
    }
}
