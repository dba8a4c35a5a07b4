/*
 * Lets a user reset their login password by phone. They enter a phone number, request a
 * verification code, type a new password and submit. A background timer keeps reading the three
 * inputs and uses them to toggle the clear icon and whether the confirm button can be clicked. The
 * click handlers check the phone and password formats before calling the network. On success the
 * returned token and user info are saved, the push account is bound, route "/app/main" is opened
 * and this screen finishes.
 */
package com.garvabex.parents.module.account.ui

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.extention.isPassword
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
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CountDownTextView
import com.garvabex.parents.widget.CustomPsdView
import com.garvabex.parents.widget.CustomerEditText
import com.tencent.android.tpush.XGPushManager
import io.reactivex.disposables.Disposable
import java.util.Timer

/**
 * 忘记密码
 */
class ForgetPsdActivity : BaseStateActivity() {
    /**
     * Holds the periodic input-check subscription started in initView; it is disposed in onDestroy
     * so the timer stops touching views once the activity is destroyed.
     */
    private var subscribe: Disposable? = null
    /**
     * Read from the intent extra "phone" on first access; it is null when the extra is absent.
     */
    private val phone by lazy { intent.getStringExtra("phone") }
    override fun getLayoutId() = R.layout.activity_forget_psd
    override fun initData() {

    }

    override fun initView() {
        // Prefills the phone field only when the extra exists and passes isPhone, so a malformed
        // number leaves the field empty.
        if (phone != null && phone?.isPhone()!!) {
            findViewById<CustomerEditText>(R.id.et_input).setText(phone)
        }

        findViewById<CustomPsdView>(R.id.psdView).setPsdHintContent(getString(R.string.hint_psd_rule))
        // The second argument picks the branch in setOnViewClick: 0 clears the phone, 2 goes back,
        // 3 confirms and 4 sends a code. No view uses 1, and any unmatched type falls to the empty
        // else branch.
        setOnViewClick(findViewById<ImageView>(R.id.iv_clear), 0)
        setOnViewClick(findViewById<ImageView>(R.id.iv_back), 2)
        setOnViewClick(findViewById<Button>(R.id.btn), 3)
        setOnViewClick(findViewById<CountDownTextView>(R.id.tv_count_down), 4)

        // Periodically refresh the clear icon and the confirm button state from the inputs
        subscribe = Timer().timerObservable {
            val inputPhone = findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
            val inputVerifyCode = findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim()
            findViewById<ImageView>(R.id.iv_clear).visibility = if (inputPhone.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            // Uses the non-short-circuit and, so every check runs on each tick. The button lights
            // up only when phone, password and code are all non-empty; for example, a filled phone
            // and code with an empty password gives the gray, unclickable state.
            if (inputPhone.isNotEmpty() and !findViewById<CustomPsdView>(R.id.psdView).psdInputIsEmpty() and inputVerifyCode.isNotEmpty()) {
                findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                findViewById<Button>(R.id.btn).isClickable = true
            } else {
                findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                findViewById<Button>(R.id.btn).isClickable = false
            }
        }
    }

    private fun setOnViewClick(view: View, clickType: Int) {
        DealDoubleClickHelper.click(view) {
            when (clickType) {
                0 -> {
                    findViewById<CustomerEditText>(R.id.et_input).text!!.clear()
                }
                2 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN)
                    finish()
                }
                3 -> {
                    val inputPhone = findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
                    val inputPsd = findViewById<CustomPsdView>(R.id.psdView).getPsdContent()
                    val verifyCode = findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim()
                    // The phone format is checked before the password, so when both are invalid
                    // only the phone error shows. The verification code is never format-checked
                    // here; only the timer's non-empty rule gates it.
                    when {
                        !inputPhone.isPhone() -> showErrorView(true, getString(R.string.hint_phone_format_error))
                        !inputPsd.isPassword() -> showErrorView(true, getString(R.string.hint_psd_format_error))
                        else -> {
                            showErrorView(false)
                            login(inputPhone, inputPsd, verifyCode)
                        }
                    }
                }
                4 -> {
                    val inputPhone = findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
                    if (!inputPhone.isPhone()) {
                        showErrorView(true, getString(R.string.hint_phone_format_error))
                        // Leaves only the click lambda, so no code is requested for an invalid
                        // number.
                        return@click
                    }
                    showErrorView(false)
                    sendVerifyCode(inputPhone)
                }
                else -> {
                }
            }
        }
    }

    /**
     * errMsg defaults to an empty string, so hiding the view also clears its text. INVISIBLE keeps
     * the view's layout space.
     */
    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        findViewById<TextView>(R.id.tv_error_msg_hint).text = errMsg
        findViewById<TextView>(R.id.tv_error_msg_hint).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    private fun login(username: String, psd: String, verifyCode: String) {
        // Shows progress; the success and failure callbacks both turn it off again.
        setProgressState(true)
        // Sends the fixed action "setByPhoneNumberWithVerifyCode" with the phone, code and new
        // password. The success value is unwrapped with it.get().
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.service.setLoginPsd("setByPhoneNumberWithVerifyCode", SetLoginPsdRequest(phoneNumber = username, verifyCode = verifyCode, password = psd))),
                {
                    setProgressState(false)
                    // The token, user info and login type are all saved before routing to the main
                    // screen and finishing.
                    LoginManager.instance.saveLoginToken(it.get().token)
                    UserManager.instance.saveUserInfo(it.get().userInfo)
                    LoginManager.instance.saveLoginType("phone")
                    // Binds the push account to the user id, converted to a string.
                    XGPushManager.bindAccount(this, "${it.get().userInfo.id}")
                    RouterEnter(this).build("/app/main").push(null)
                    StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN_CONFIRM, LoginModelInfo(true))
                    finish()
                }, { msg, code ->
                    setProgressState(false)
                    // A null message is shown as an empty error. Statistics still receive the raw
                    // code and message.
                    showErrorView(true, msg ?: "")
                    StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN_CONFIRM, LoginModelInfo(false).apply {
                        this.errorModelInfo = ErrorModelInfo(code, msg)
                    })
                })
    }

    private fun sendVerifyCode(phone: String) {
        SubscribeObserver.toSubscriber2(
                DataTransformUtil.transformData(RetrofitManager.service.getAccountVerifyCode(phone)),
                {
                    ToastUtil.showToast(getString(R.string.hint_regex_send))
                    // The countdown starts only after the server confirms the send, so a failed
                    // request does not start it.
                    findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
                }, { msg, code ->
                    if (code == 5001) {
                        showErrorView(true, getString(R.string.hint_verify_code_limit))
                    } else {
                        ToastUtil.showToast(getString(R.string.hint_regex_send_err))
                    }
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call is needed because subscribe stays null if initView never ran.
        subscribe?.dispose()
    }
}
