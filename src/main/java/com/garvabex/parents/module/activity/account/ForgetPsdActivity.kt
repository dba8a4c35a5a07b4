/*
 * Resets an account password by phone. The user enters a phone number, a verification code and a
 * new password. While the screen is up, a half-second poll on the main thread keeps the clear
 * icons and the submit button in step with those inputs. Every click goes through one listener
 * that picks its action by an integer tag. The send-code action checks the phone number and starts
 * a countdown. The submit action checks the phone number and password, then posts the reset
 * request. The poll's subscription is kept in a field so onDestroy can dispose of it.
 */
package com.garvabex.parents.module.activity.account

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.request.SetLoginPsdRequest
import com.garvabex.parents.bean.response.PhoneGetVerfiCode
import com.garvabex.parents.net.bean.response.SetPsdResponse
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_forget_psd.*
import org.jetbrains.anko.startActivity

class ForgetPsdActivity : BaseStateActivity() {
    /**
     * Holds the polling subscription. Without disposing of it, ticks would keep touching views
     * after the activity is destroyed.
     */
    private var subscribe: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_psd
    }

    override fun initData() {
    }

    override fun initView() {
        // The field is prefilled only when the "phone" extra is present and passes isPhone.
        // Otherwise it stays empty.
        if (phone != null && phone!!.isPhone()) {
            et_input.setText(phone)
        }
        // The tags map to actions: 0 clears the phone field, 1 clears the password field, 2 closes
        // the screen, 3 submits and 4 requests a code.
        setOnViewClick(iv_clear, 0)
        setOnViewClick(iv_clear_psd, 1)
        setOnViewClick(iv_back, 2)
        setOnViewClick(btn, 3)
        setOnViewClick(tv_count_down, 4)

        // Poll the inputs to update the clear icons and the submit button state
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val psd = et_input_psd.text.toString().trim()
                val account = et_input.text.toString().trim()
                val regex = et_input_regex.text.toString().trim()
                iv_clear.visibility = if (account.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                iv_clear_psd.visibility = if (psd.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                // This only checks that all three trimmed fields are non-empty. For example, a
                // filled phone and password with an empty code leave the button gray and
                // unclickable. Format checks wait until the click.
                if (psd.isNotEmpty() && account.isNotEmpty() && regex.isNotEmpty()) {
                    btn.background =
                        ContextCompat.getDrawable(this@ForgetPsdActivity, R.drawable.login_btn_bg_light)
                    btn.isClickable = true
                } else {
                    btn.background = ContextCompat.getDrawable(this@ForgetPsdActivity, R.drawable.login_btn_bg_gray)
                    btn.isClickable = false
                }
            })
    }

    private fun setOnViewClick(view: View, type: Int) {
        view.setOnClickListener {
            when (type) {
                0 -> et_input.text.clear()
                1 -> et_input_psd.text.clear()
                2 -> finish()
                // The phone number is checked before the password, and the first failure shows its
                // message and stops. A bad phone number therefore hides a bad password. The
                // verification code gets no format check.
                3 -> {
                    val phoneNumber = et_input.text.toString().trim()
                    val password = et_input_psd.text.toString().trim()
                    val verifyCode = et_input_regex.text.toString().trim()
                    if (!phoneNumber.isPhone()) {
                        showErrorView(true, errMsg = getString(R.string.hint_phone_format_error))
                        return@setOnClickListener
                    }
                    if (!password.isPassword()) {
                        showErrorView(true, errMsg = getString(R.string.hint_psd_format_error))
                        return@setOnClickListener
                    }
                    showErrorView(false)
                    setLoginPsd(phoneNumber, password, verifyCode)
                }
                4 -> {
                    val phoneNumber = et_input.text.toString().trim()
                    if (!phoneNumber.isPhone()) {
                        showErrorView(true, errMsg = getString(R.string.hint_phone_format_error))
                        return@setOnClickListener
                    }
                    showErrorView(false)
                    sendMsg(phoneNumber)
                }
            }
        }
    }

    /**
     * errMsg defaults to empty, so hiding the error also clears the old text.
     */
    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_msg_hint.text = errMsg
        tv_error_msg_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    private fun setLoginPsd(phoneNumber: String, password: String, verifyCode: String) {
        val observable = DataTransformUtil.transformData(
            RetrofitManager.service
                .setLoginPsd(
                    "setByPhoneNumberWithVerifyCode",
                    SetLoginPsdRequest(
                        phoneNumber = phoneNumber,
                        verifyCode = verifyCode,
                        password = password
                    )
                )
        )
        SubscribeObserver.toSubscriber2<SetPsdResponse>(observable, {
            val response = it.get()
            // Without a WeChat binding, the user is sent to BindWeiChatActivity with the phone
            // number, and this screen stays open. Otherwise the token, user info and login type
            // "phone" are stored before MainActivity starts and this screen finishes.
            if (!response.isBindingWeiXin) {
                this@ForgetPsdActivity.startActivity<BindWeiChatActivity>("phone" to phoneNumber)
            } else {
                CustomApplication.setToken(response.token)
                CustomApplication.setUserInfo(response.userInfo)
                CustomApplication.setLoginType("phone")
                val intent = Intent(this@ForgetPsdActivity, MainActivity::class.java)
                intent.addFlags(0)
                startActivity(intent)
                finish()
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_RESULT, LoginModelInfo(true))
            }
        }, { msg, _ ->
            showErrorView(true, errMsg = msg)
            // On failure, the error view shows the message from the failure callback, and a
            // failed-result event is tracked, pairing with the success event.
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_RESULT, LoginModelInfo(false))
        })
    }

    private fun sendMsg(phoneNumber: String) {
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getAccountVerifyCode(phoneNumber))
        SubscribeObserver.toSubscriber2<PhoneGetVerfiCode>(observable, {
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            // The countdown starts only after the code request succeeds. On failure only a toast
            // is shown.
            tv_count_down.startCountDown()
        }, { _, _ ->
            ToastUtil.showToast(getString(R.string.hint_regex_send_err))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }


    /**
     * This is lazy, so the intent extra is read on first use in initView. It is null when the
     * extra is absent.
     */
    private val phone: String? by lazy { intent.getStringExtra("phone") }
}
