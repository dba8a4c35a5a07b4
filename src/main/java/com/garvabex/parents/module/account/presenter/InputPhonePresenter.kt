/*
 * Asks the server whether a phone can be bound to CustomApplication.tempUserId, and passes the
 * answer to onPhoneCanBind.
 */
package com.garvabex.parents.module.account.presenter

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.extention.xor
import com.garvabex.parents.module.account.contract.InputPhoneContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.exception.ApiException
import com.google.gson.Gson

class InputPhonePresenter : BasePresenter<InputPhoneContract.View>(), InputPhoneContract.Presenter {

    /**
     * 检查手机号能否绑定到当前微信账号；失败时 netType 1 带回原始响应（1108 需解析注册时间）
     */
    override fun checkPhoneBindState(phone: String, countryCode: String, short: String) {
        val observable = apiService.checkPhoneCanBind(
            phoneNumber = phone xor 101,
            userId = CustomApplication.tempUserId,
            countryCode = countryCode,
            shortType = short
        ).map {
            // A failed response becomes an ApiException carrying the response data as JSON. The
            // error path can then hand that data to onNetError with netType 1 along with the
            // message and code.
            if (!it.isSuccess()) throw ApiException(it.msg(), it.code()).apply { response = Gson().toJson(it.data()) }
            it.data()
        }
        addDisposable1(observable, {
            view.onPhoneCanBind(it)
        }, { msg, code, response ->
            view.onNetError(1, msg, code, response)
        })
    }
}
