/*
 * Pairs the phone-input view with its presenter. The presenter checks whether a phone can be bound
 * and reports back through onPhoneCanBind.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CheckBeboundBean

/**
 * 手机号输入：微信登录时检查手机号能否绑定
 */
interface InputPhoneContract {

    interface View : IBaseView {
        fun onSendVerifyCodeSuccess()
        fun onPhoneCanBind(bean: CheckBeboundBean)
    }

    interface Presenter : IPresenter {
        fun checkPhoneBindState(phone: String, countryCode: String, short: String)
    }
}
