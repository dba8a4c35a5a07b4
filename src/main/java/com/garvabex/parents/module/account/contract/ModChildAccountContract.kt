/*
 * Declares the contract between a child-account presenter and its view. The presenter takes
 * requests to set or modify an account, change a password, unbind, or send a verification code.
 * The view offers one success callback per outcome, with no failure callbacks declared here.
 */
package com.garvabex.parents.module.account.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.request.ModChildAccount
import com.garvabex.parents.bean.request.ModPsdRequest
import com.garvabex.parents.bean.request.SetChildAccount

interface ModChildAccountContract {
    interface Presenter : IPresenter {
        fun setAccount(info: SetChildAccount)
        /**
         * Unlike getVerifyCodeMsgWithUserId, this takes the phone number explicitly.
         */
        fun getVerifyCodeMsg(phone: String)
        fun modAccountPsd(modRequest: ModPsdRequest)
        /**
         * modChildAccount and unBindAccount share the ModChildAccount request but report through
         * different callbacks.
         */
        fun modChildAccount(modRequest: ModChildAccount)
        fun unBindAccount(modRequest: ModChildAccount)
        /**
         * Takes no arguments, so whatever identifies the recipient must already be held by the
         * implementing presenter.
         */
        fun getVerifyCodeMsgWithUserId()
    }

    interface View : IBaseView {
        fun onUnBindSuccess()
        fun onSendRegexSuccess()
        fun onModAccountSuccess()
        fun onModPsdSuccess()
    }
}
