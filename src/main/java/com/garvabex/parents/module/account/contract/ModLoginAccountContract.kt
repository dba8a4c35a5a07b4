/*
 * Pairs the change-login-phone screen with its presenter. The presenter checks whether the new
 * phone is registered, sends it a code and changes the account, reporting each step through its
 * own view callback.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

/**
 * 修改登录手机号（第二步：新手机号）
 */
interface ModLoginAccountContract {

    interface View : IBaseView {
        fun onCheckPhoneBindState(isBinding: Boolean)
        fun onSendVerifyCodeSuccess()
        fun onModAccountSuccess()
    }

    interface Presenter : IPresenter {
        fun checkNewPhoneIsRegister(phone: String, countryCode: String)
        fun sendVerifyCode(phone: String)
        fun modAccountInfo(phone: String, verifyCode: String, countryCode: String?, countryIso: String?)
    }
}
