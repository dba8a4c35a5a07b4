/*
 * Verifies the signed-in user by a code sent to their bound phone before moving to the next step
 * of the account flow. Once the fragment is set up, it loads and shows the bound phone number. A
 * 500 ms timer turns the next button on or off depending on whether the input holds text. Tapping
 * the countdown view requests a code, and tapping next checks the entered code. If the check
 * succeeds, the host activity switches to fragment index 2.
 */
package com.garvabex.parents.module.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.module.activity.account.ModLoginAccountActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import kotlinx.android.synthetic.main.fragment_mod_bind_phone_1.view.*
import java.util.concurrent.TimeUnit

/**
 * g根据iD获取绑定的手机号
 */
class ModLoginAccountFirst : BaseFragment() {

    /**
     * Holds the polling timer so onDestroy can dispose it; an undisposed interval keeps ticking
     * and touching this view after the fragment is gone.
     */
    private var subscribe: Disposable? = null

    override fun initView(convertView: View?, savedInstanceState: Bundle?) {
        // Poll the input field and enable the next button only while it holds text
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {

            // Trimmed, so input of only spaces leaves the button gray and unclickable.
            val verCode = view.et_input.text.toString().trim()
            if (verCode.isNotEmpty()) {
                view.lin_next.isClickable = true
                view.lin_next.background = ContextCompat.getDrawable(context, R.drawable.login_btn_bg_light)
            } else {
                view.lin_next.isClickable = false
                view.lin_next.background = ContextCompat.getDrawable(context, R.drawable.login_btn_bg_gray)
            }

        })

        view.lin_next.setOnClickListener {
            // Trimmed the same way as the poll, so the code sent matches the text that enabled the
            // button.
            var verCode = view.et_input.text.toString().trim()
            checkAccount(verCode)
        }

        view.tv_count_down.setOnClickListener {
            getVerifyCode()
        }
    }

    override fun initData() {
        // Only the phone number is loaded up front; no code is sent until the countdown view is
        // tapped.
        getAccountInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCode() {

        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getAccountVerifyCode(userId = CustomApplication.userInfo.id)), {
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            // The countdown starts only after the request succeeds, so a failed send just shows
            // the error toast.
            view.tv_count_down.startCountDown()
        }, { _, _ ->
            ToastUtil.showToast(getString(R.string.hint_regex_send_err))
        })
    }

    /**
     * 获取绑定的手机号码
     */
    private fun getAccountInfo() {
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getLoginAccountInfo()), { accountBean ->
            run {
                // Only the success path is handled here; accountBean.get() supplies the bound
                // number.
                view.tv_phone.text = "当前手机号: ${accountBean.get().phoneNumber}"
            }
        })
    }

    /**
     * 去校验验证码
     */
    private fun checkAccount(verifyCode: String) {
        // On success the activity cast assumes this fragment is hosted by ModLoginAccountActivity;
        // on failure the message and code are only logged, leaving the user on this step.
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.phoneVerifyAuth("oauthByUserId", data = PhoneVerifyCodeAuth(userId = CustomApplication.userInfo.id, vercode = verifyCode))), {
            (activity as ModLoginAccountActivity).changeFragment(2)

        }, { message, code ->
            Log.e("phoneVerifyAuth", "message    $message$code")
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mod_bind_phone_1
    }
}
