/*
 * Drives changing the login phone: it checks whether a new number is already registered, sends a
 * verification code, and submits the change with the number, code and country data. Each phone
 * number is passed through xor with 101 before it goes to the API. Results reach the view through
 * its callbacks, and check and send failures are reported as network errors 0 and 1.
 */
package com.garvabex.parents.module.mine.presenter

import com.garvabex.parents.extention.xor
import com.garvabex.parents.module.account.contract.ModLoginAccountContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.request.ModLoginPhoneRequest
import com.garvabex.parents.rx.DataTransformUtil

class ModLoginAccountPresenter : BasePresenter<ModLoginAccountContract.View>(), ModLoginAccountContract.Presenter {
    override fun checkNewPhoneIsRegister(phone: String, countryCode: String) {
        val observable = DataTransformUtil.transformData(apiService.checkPhoneIsRegister(phone xor 101, countryCode))
        // A non-zero userId in the response marks the number as already registered, and the view
        // is told true.
        addDisposable(observable, { data ->
            view.onCheckPhoneBindState(data.get().userId != 0)
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    override fun sendVerifyCode(phone: String) {
        val observable = DataTransformUtil.transformData(apiService.getAccountVerifyCode(phone xor 101))
        addDisposable(observable, {
            view.onSendVerifyCodeSuccess()
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }

    override fun modAccountInfo(phone: String, verifyCode: String, countryCode: String?, countryIso: String?) {
        val observable = DataTransformUtil.transformData(apiService.modLoginAccount(ModLoginPhoneRequest(
                phoneNumber = phone xor 101,
                verifyCode = verifyCode,
                countryCode = countryCode,
                countryIso = countryIso
        )))
        addDisposable(observable, {
            view.onModAccountSuccess()
        })
    }

}
