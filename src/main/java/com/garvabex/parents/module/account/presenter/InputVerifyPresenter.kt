/*
 * Sends the verification code to be checked and reports the outcome to the view. Failures reach
 * onNetError with netType 1 and the message and code.
 */
package com.garvabex.parents.module.account.presenter

import com.garvabex.parents.module.account.contract.InputVerifyCodeContract
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class InputVerifyPresenter : BasePresenter<InputVerifyCodeContract.View>(), InputVerifyCodeContract.Presenter {

    /**
     * @param authorization 校验方式，"bindingByUserId" 为微信绑定手机，空为验证码登录
     */
    override fun checkVerifyCode(authorization: String, data: PhoneVerifyCodeAuth) {
        val observable = DataTransformUtil.transformData(apiService.phoneVerifyAuth(authorization, data))
        addDisposable(observable, {
            // An empty result reaches the view as null instead of being read with get.
            view.onVerifyCodeIsRight(if (it.isEmpty) null else it.get())
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }
}
