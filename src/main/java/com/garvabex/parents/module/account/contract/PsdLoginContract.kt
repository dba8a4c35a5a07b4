/*
 * Pairs the phone-and-password login screen with its presenter. psdLoginAuth sends the request,
 * and onLoginSuccess receives the auth response.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.response.PhoneAuthResponse

/**
 * 手机号 + 密码登录
 */
interface PsdLoginContract {

    interface View : IBaseView {
        fun onLoginSuccess(response: PhoneAuthResponse)
    }

    interface Presenter : IPresenter {
        fun psdLoginAuth(request: PhoneAuthRequest)
    }
}
