/*
 * First step of a phone-number change flow: it shows the account's current phone number, sends a
 * verification code, and checks the code the user enters. Sending a code first opens a photo
 * verification dialog, and the countdown starts only after that dialog reports success. A
 * repeating timer watches the input field and turns the next button on or off. When the server
 * accepts the code, the host activity is told to switch to fragment 2.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.ui.activity.ModLoginAccountActivity
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.WxSendVerifyHelper
import com.garvabex.verify.TencentVerifyHelper
import com.garvabex.verify.WXPhotoVerifyDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_mod_bind_phone_1.*

import java.util.Timer

class ModLoginAccountFirst : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_mod_bind_phone_1
    /**
     * Assigned in initView and disposed in onDestroy, so the polling timer runs for the fragment's
     * whole lifetime, not just while it is visible.
     */
    private lateinit var subscribe: Disposable
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        //定义timer 修改下一步按钮 是否可点
        subscribe = Timer().timerObservable {
            // The input is trimmed before the check, so "  " counts as empty and keeps the button
            // gray and disabled, while " 12 " enables it.
            if (et_input.text.toString().trim().isNotEmpty()) {
                lin_next.isClickable = true
                lin_next.isEnabled = true
                lin_next.background = ContextCompat.getDrawable(requireContext(),R.drawable.login_btn_bg_light)
            } else {
                lin_next.isClickable = false
                lin_next.isEnabled = false
                lin_next.background = ContextCompat.getDrawable(requireContext(),R.drawable.login_btn_bg_gray)
            }
        }
        // The numbers are click-type codes read by setOnViewClick: 0 requests a code, 1 submits
        // the entered code.
        setOnViewClick(tv_count_down, 0)
        setOnViewClick(lin_next, 1)
    }

    override fun initData() {
        getAccountInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe.dispose()
    }

    private fun setOnViewClick(view: View, type: Int) {
        DealDoubleClickHelper.click(view) {
            // Any type other than 0 or 1 leaves the click with no effect.
            when (type) {
                0 -> {
                    getVerifyCode()
                }
                1 -> {
                    val verifyCode = et_input.text.toString().trim()
                    checkAccount(verifyCode)

                }
            }
        }
    }

    /**
     * 获取验证码
     */
    fun getVerifyCode() {
        sendVerifyCode()
    }


    /**
     * 验证码
     */
    private fun sendVerifyCode() {
        // The request parameters combine the login token with this page's name and tracking key,
        // and are handed to the dialog instead of being sent directly.
        val param: HashMap<String, Any?>? = WxSendVerifyHelper.getParam(
            null, "", LoginManager.instance.loginToken,
            "修改手机号页", "parents:changePhoneNumber_oldPhone"
        )
        val wxPhotoVerifyDialog = WXPhotoVerifyDialog(requireContext(), param, object : TencentVerifyHelper.VerifyCallback {
            override fun verifySuccess() {
                ToastUtil.showToast(getString(R.string.hint_regex_send))
                // The countdown starts only from the success callback, so a failed or cancelled
                // verification leaves the resend control usable.
                tv_count_down.startCountDown()
            }

            override fun verifyFailed(errorCode: Int, errorMsg: String?) {
                var msg = errorMsg
                // When the callback gives no message, a generic send-failure string is shown
                // instead.
                if (msg == null) {
                    msg = getString(R.string.hint_regex_send_err)
                }
                ToastUtil.showToast(msg)
            }

            override fun track(eventName: String, property: Map<String, String>) {
                WxSendVerifyHelper.track(eventName, property)
            }
        })
        wxPhotoVerifyDialog.show()
    }

    /**
     * 当前账号信息 用于显示
     */
    @SuppressLint("SetTextI18n")
    private fun getAccountInfo() {
        val single =
            DataTransformUtil.transformData(RetrofitManager.service.getLoginAccountInfo())
        // The number is shown after a "+" and the country code stored in UserManager, e.g. "+86
        // 13800000000".
        SubscribeObserver.toSubscriber2(single, { accountBean ->
            tv_phone.text="当前手机号: +"+UserManager.instance.phoneCode+" "+accountBean.get().phoneNumber
        })

    }


    /**
     * @param verifyCode 验证码
     */
    fun checkAccount(verifyCode: String) {
        // The trimmed code is paired with the current user's id and checked under the
        // "oauthByUserId" mode.
        val phoneVerifyCodeAuth =
            PhoneVerifyCodeAuth(UserManager.instance.userId, verifyCode = verifyCode)
        val single = DataTransformUtil.transformData(
            RetrofitManager.service.phoneVerifyAuth("oauthByUserId", phoneVerifyCodeAuth)
        )
        SubscribeObserver.toSubscriber2(
            single,
            {
                (activity as ModLoginAccountActivity).changeFragment(2)

            },
            { message: String, errorcode: Int ->
                ToastUtil.showToast(message)
                // The server message is shown to the user and also logged together with its error
                // code.
                LogUtils.e("phoneVerifyAuth", "message    $message$errorcode")
            })
    }
}
