/*
 * Pairs the password screen with its presenter. setLoginPsd sends a SetLoginPsdRequest in one of
 * the two modes named below, and on success the view receives the SetPsdResponse.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.net.bean.response.SetPsdResponse

/**
 * 设置 / 找回登录密码
 */
interface PsdContract {

    interface View : IBaseView {
        fun onSendVerifyCodeSuccess()
        fun onSetPsdSuccess(response: SetPsdResponse)
    }

    interface Presenter : IPresenter {
        /**
         * @param mode setByPhoneNumberWithVerifyCode / setByUserIdWithoutVerifyCode
         */
        fun setLoginPsd(mode: String, request: SetLoginPsdRequest)
    }
}
