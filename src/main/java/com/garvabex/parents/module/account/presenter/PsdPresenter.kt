/*
 * Sends the set-password request in the given mode. The response goes to onSetPsdSuccess, and on
 * failure the message and code go to onNetError with netType 1.
 */
package com.garvabex.parents.module.account.presenter

import com.garvabex.parents.module.account.contract.PsdContract
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class PsdPresenter : BasePresenter<PsdContract.View>(), PsdContract.Presenter {

    override fun setLoginPsd(mode: String, request: SetLoginPsdRequest) {
        val observable = DataTransformUtil.transformData(apiService.setLoginPsd(mode, request))
        addDisposable(observable, {
            view.onSetPsdSuccess(it.get())
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }
}
