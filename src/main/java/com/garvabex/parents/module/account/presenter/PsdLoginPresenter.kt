/*
 * Sends the phone-and-password login request. The response goes to onLoginSuccess, and on failure
 * the message and code go to onNetError with netType 1.
 */
package com.garvabex.parents.module.account.presenter

import com.garvabex.parents.module.account.contract.PsdLoginContract
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class PsdLoginPresenter : BasePresenter<PsdLoginContract.View>(), PsdLoginContract.Presenter {

    override fun psdLoginAuth(request: PhoneAuthRequest) {
        val observable = DataTransformUtil.transformData(apiService.phonePsdAuth(request))
        addDisposable(observable, {
            view.onLoginSuccess(it.get())
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }
}
