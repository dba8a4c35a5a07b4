/*
 * Pairs the verification-code screen with its presenter. checkVerifyCode sends the code with an
 * authorization mode, and the view gets the auth response, which may be null, through
 * onVerifyCodeIsRight.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.net.bean.response.PhoneAuthResponse

/**
 * 短信验证码校验（登录 / 绑定手机）
 */
interface InputVerifyCodeContract {

    interface View : IBaseView {
        fun onSendVerifyCodeSuccess()
        fun onVerifyCodeIsRight(response: PhoneAuthResponse?)
    }

    interface Presenter : IPresenter {
        fun checkVerifyCode(authorization: String, data: PhoneVerifyCodeAuth)
    }
}
