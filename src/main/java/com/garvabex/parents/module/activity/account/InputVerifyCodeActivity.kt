/*
 * Lets the user enter an SMS code for the phone number passed in the launching intent. Typing six
 * or more characters sends the phone and code to the server. If the reply says the account is
 * bound to WeChat, it stores the token and user in CustomApplication, records a success event and
 * opens the main or set-password screen. Otherwise it opens the WeChat binding screen with the
 * phone. Tapping the countdown view resends the code once the number passes isPhone. The type
 * extra chooses between binding the current user id and a plain check.
 */
package com.garvabex.parents.module.activity.account

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.net.bean.response.PhoneAuthResponse
import com.garvabex.parents.bean.response.PhoneGetVerfiCode
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.utils.ToastUtil

import kotlinx.android.synthetic.main.activity_input_regex.*
import org.jetbrains.anko.startActivity

class InputVerifyCodeActivity : BaseStateActivity() {

    /**
     * Read lazily from the "phone" extra and can be null; checkVerifyCode passes it as it is,
     * while the resend path only runs after isPhone accepts it.
     */
    private val phone by lazy { intent.getStringExtra("phone") }
    /**
     * Defaults to 0 when the extra is missing, and 0 selects the "bindingByUserId" request that
     * carries the current user id.
     */
    private val type by lazy { intent.getIntExtra("type", 0) }

    override fun getLayoutId(): Int {
        return R.layout.activity_input_regex
    }

    override fun initData() {
    }

    override fun initView() {
        // The countdown starts as soon as the screen opens; later it restarts only after a
        // successful resend in sendMsg.
        tv_count_down.startCountDown()
        tv_sub_title.text = resources.getString(R.string.sub_title_regex_send) + phone
        tv_count_down.setOnClickListener {
            if (phone.isPhone()) {
                showErrorView(false)
                sendMsg(phone!!)
            } else {
                showErrorView(true, resources.getString(R.string.hint_phone_format_error))
            }
        }
        et_input_regex.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                val regex = p0.toString()
                // Submits at six or more characters. Each further edit at that length sends
                // another check, so typing a seventh digit sends a second request.
                if (regex.length > 5) {
                    checkVerifyCode(regex)
                }
            }

        })
        iv_back.setOnClickListener {
            finish()
        }
    }

    /**
     * Requests a new code; on success it shows a toast and restarts the countdown, and on failure
     * it only shows an error toast.
     */
    private fun sendMsg(phone: String) {
        val orderDeatilObservable =
            DataTransformUtil.transformData(RetrofitManager.service.getAccountVerifyCode(phone))
        SubscribeObserver.toSubscriber2(orderDeatilObservable, { t: Optional<PhoneGetVerfiCode> ->
            ToastUtil.showToast(resources.getString(R.string.hint_regex_send))
            tv_count_down.startCountDown()
        }, { errMsg: String, errCode: Int ->
            ToastUtil.showToast(resources.getString(R.string.hint_regex_send_err))
        })
    }

    /**
     * For type 0, sends "bindingByUserId" with the id from tempInfo, or 0 if tempInfo or its
     * userInfo is null. Any other type sends an empty string and id 0. On failure only a failure
     * event is tracked and nothing is shown to the user.
     */
    private fun checkVerifyCode(regex: String) {
        val orderDeatilObservable = DataTransformUtil.transformData(
            RetrofitManager.service.phoneVerifyAuth(
                if (type == 0) "bindingByUserId" else "",
                PhoneVerifyCodeAuth(
                    if (type == 0) CustomApplication.tempInfo?.userInfo?.id ?: 0 else 0,
                    phone,
                    regex
                )
            )
        )
        SubscribeObserver.toSubscriber2(orderDeatilObservable, { t: Optional<PhoneAuthResponse> ->
            val data = t.get()
            if (data.isBindingWeiXin) {
                CustomApplication.token = data.token
                CustomApplication.userInfo = data.userInfo
                CustomApplication.loginType = "phone"
                StatisticsUtil.track(
                    EventParamEnum.FAMILY_CLICK_PHONE_RESULT,
                    LoginModelInfo(true)
                )
                // The Kotlin `or` is a non-short-circuit boolean or, so a true value from either
                // the response or the app-wide flag skips the set-password screen.
                if (data.isSetPassword or CustomApplication.isSetPassword) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.addFlags(0)
                    startActivity(intent)
                } else {
                    startActivity<SetLoginPsdActivity>()
                }
                // Only this branch closes the screen; in the else branch this screen stays under
                // the WeChat binding screen.
                finish()
            } else {
                startActivity<BindWeiChatActivity>("phone" to phone)
            }
        }, { errMsg: String, errCode: Int ->
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_RESULT, LoginModelInfo(false))
        })
    }

    /**
     * INVISIBLE keeps the hint's layout space, so showing or hiding an error does not shift the
     * views around it.
     */
    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
}
