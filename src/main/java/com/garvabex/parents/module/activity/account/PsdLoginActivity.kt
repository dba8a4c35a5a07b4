/*
 * Provides the phone-and-password login screen. It prefills the phone field from the "phone"
 * intent extra when it passes isPhone. A 500 ms ticker keeps the clear icons and the login button
 * in step with the two fields. A tap checks the phone format and then calls phonePsdAuth. On
 * success the code either sends the user to bind WeChat, or stores the session in
 * CustomApplication and moves on to MainActivity or SetLoginPsdActivity. The ticker subscription
 * is held in a field and disposed in onDestroy.
 */
package com.garvabex.parents.module.activity.account

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.request.PhoneAuthRequest
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.activity_psd_login.*
import org.jetbrains.anko.startActivity

class PsdLoginActivity : BaseStateActivity() {

    /**
     * Holds the interval subscription so onDestroy can dispose it and stop the ticker from
     * touching views after the activity is gone.
     */
    private var subscribe: Disposable? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_psd_login
    }

    /**
     * Read once, on first access in initView, and used only to prefill the phone field.
     */
    private val phone: String by lazy {
        intent.getStringExtra("phone")
    }

    override fun initView() {
        if (phone.isPhone()) {
            et_input.setText(phone)
        }
        iv_back.setOnClickListener {
            finish()
        }

        iv_clear.setOnClickListener {
            et_input.text.clear()
        }

        iv_clear_psd.setOnClickListener {
            et_input_psd.text.clear()
        }

        btn.setOnClickListener {
            // This local value shadows the lazy phone property, so login uses what is typed now,
            // trimmed, not the intent extra.
            val phone = et_input.text.toString().trim()
            val psd = et_input_psd.text.toString().trim()

            if (!phone.isPhone()) {
                showErrorView(true, getString(R.string.hint_phone_format_error))
                return@setOnClickListener
            }
            showErrorView(false)
            // Only the phone format is checked here; the password is sent as typed, trimmed, and
            // the server decides whether it is valid.
            psdLogin(phone, psd)
        }

        tv_find_psd.setOnClickListener {
            val phone = et_input.text.toString().trim()
            startActivity<ForgetPsdActivity>("phone" to phone)
        }

        tv_login_method.setOnClickListener {
            finish()
        }

        // The code polls instead of using a TextWatcher, so icon and button changes can show up to
        // 500 ms after the user types.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
            // 回调到主线程更新UI
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // 控制清理按钮是否显示
                iv_clear_psd.visibility = if (et_input_psd.text.isNotEmpty()) View.VISIBLE else View.GONE
                iv_clear.visibility = if (et_input.text.isNotEmpty()) View.VISIBLE else View.GONE
                if (et_input_psd.text.isNotEmpty() && et_input.text.isNotEmpty()) {
                    // The button turns light and clickable only when both fields are non-empty.
                    // For example, a phone entered with an empty password leaves it gray and
                    // unclickable.
                    btn.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                    btn.isClickable = true
                } else {
                    btn.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                    btn.isClickable = false
                }
            }
    }

    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_msg_hint.text = errMsg
        tv_error_msg_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    override fun initData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    private fun psdLogin(phone: String, psd: String) {
        val observable = DataTransformUtil.transformData(RetrofitManager.service.phonePsdAuth(PhoneAuthRequest(phone, psd)))
        SubscribeObserver.toSubscriber2(observable, {
            val response = it.get()
            // In this branch no token is stored and the activity is not finished, so going back
            // returns to this screen.
            if (!response.isBindingWeiXin) {
                startActivity<BindWeiChatActivity>("phone" to phone)
            } else {
                CustomApplication.token = response.token
                CustomApplication.userInfo = response.userInfo
                CustomApplication.loginType = "phone"
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_RESULT, LoginModelInfo(true))
                // Either the response flag or the app-wide flag is enough to skip the set-password
                // step.
                if (response.isSetPassword || CustomApplication.isSetPassword) {
                    val intent = Intent(this, MainActivity::class.java).apply {
                        // Setting flags to 0 starts MainActivity with no task or clear-top flags.
                        flags = 0
                    }
                    startActivity(intent)
                } else {
                    // 跳转至创建登陆密码页面
                    startActivity<SetLoginPsdActivity>()
                }
                // Finishing after either start means going back does not return to this login
                // screen.
                finish()
            }
        }, { _, code ->
            if (code == 2011) {
                showErrorView(true, getString(R.string.error_account_or_psd))
            }
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_RESULT, LoginModelInfo(false))
        })
    }
}
