/*
 * Lets the current user set a new login password after confirming a verification code. initView
 * wires the clear icon and three click handlers chosen by an integer type. It also starts a 500 ms
 * polling timer that lights up and enables the save control only when both the password and code
 * fields are non-blank. initData then loads the account's phone number for display. Saving checks
 * the password rule locally, sends the user id, code and transformed password, and closes the
 * screen on success, while the timer's Disposable lives in a field until onDestroy releases it.
 */
package com.garvabex.parents.module.account.ui.activity

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.xor
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_mod_parent_account_psd.*

class ModLoginPsdActivity : BaseStateTitleActivity() {
    override fun getTitleContent(): String = getString(R.string.title_mod_login_psd)

    override fun getLayoutId(): Int = R.layout.activity_mod_parent_account_psd
    override fun initView() {
        et_psd_input1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the icon's space in the layout; any character,
                // even a space, makes it appear.
                iv_psd_clear1.visibility = if (s.toString().isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        //保存修改
        setOnClickListener(lin_save_msg, 1)
        //发送验证码
        setOnClickListener(tv_count_down, 2)
        //清除输入
        setOnClickListener(iv_psd_clear1, 3)

        // Polls instead of watching both fields; the first tick comes after 500 ms and runs on the
        // main thread because it touches views. Example: password "abc" and code "  " gives a
        // trimmed code that is empty, so the gray, non-clickable state is applied.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if ((et_psd_input1.text.trim().isNotEmpty()
                                    && et_input_regex.text!!.trim().isNotEmpty())) {
                        lin_save_msg.background = ContextCompat.getDrawable(this,
                                R.drawable.login_btn_bg_light)
                        lin_save_msg.isClickable = true
                    } else {
                        lin_save_msg.background = ContextCompat.getDrawable(this,
                                R.drawable.login_btn_bg_gray)
                        lin_save_msg.isClickable = false
                    }
                }
    }


    // Kept only so onDestroy can stop the interval, which would otherwise keep firing and touching
    // this activity's views after it is destroyed.
    private var subscribe: Disposable? = null

    override fun initData() {
        getAccountInfo()
    }

    @SuppressLint("SetTextI18n")
    private fun getAccountInfo() {
        // The success callback prefixes the bound-phone hint to the returned phone number; no
        // error callback is passed here.
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getLoginAccountInfo()), {
            tv_phone.text = getString(R.string.hint_bind_phone) + it.get().phoneNumber
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    /**
     * 显示错误提示
     */
    private fun showErrContent(show: Boolean, errMsg: String = "") {
        // The text is set even when hiding, so a call with only false also clears any earlier
        // message.
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    // type selects the behavior: 1 saves, 2 requests a code, 3 clears the password field; any
    // other value installs a listener that does nothing.
    private fun setOnClickListener(view: View, type: Int) {
        view.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                when (type) {
                    1 -> {
                        val pwd = et_psd_input1.text.toString().trim()
                        var inputCode = et_input_regex.text.toString().trim()
                        // Only the password is checked locally; the code just has to be non-blank
                        // for the save control to be enabled, and it is sent trimmed.
                        if (!pwd.isPassword()) {
                            //显示错误提示
                            showErrContent(true, getString(R.string.hint_psd_rule))
                            return
                        } else {
                            showErrContent(false)
                        }

                        // Reached only when the password passes the rule, with the error hint
                        // already hidden.
                        modAccountInfo(inputCode, pwd)
                    }
                    2 -> {
                        showErrContent(false)
                        getVerifyCode()
                    }
                    3 -> {
                        et_psd_input1.text!!.clear()
                    }
                }
            }
        })
    }

    /**
     * 修改密码
     */
    private fun modAccountInfo(verifyCode: String, pwd: String) {
        // The first argument names the server-side operation, and the password goes out as the
        // result of the project's xor extension with 101, not as the typed text.
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service
                .setLoginPsd("setByUserIdWithVerifyCode",
                        SetLoginPsdRequest(UserManager.getInstance().userId, verifyCode = verifyCode, password = pwd xor 101))), {
            ToastUtil.showToast("密码修改成功")
            // The screen closes only after the server reports success.
            finish()
        })
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode() {
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service
                .getAccountVerifyCode(userId = UserManager.getInstance().userId)), {
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            // The countdown starts only after the request succeeds; on failure only the error
            // toast is shown.
            tv_count_down.startCountDown()
        }, { _, _ ->
            ToastUtil.showToast(getString(R.string.hint_regex_send_err))
        })

    }
}
