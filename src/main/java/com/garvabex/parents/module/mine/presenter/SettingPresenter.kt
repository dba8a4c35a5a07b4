/*
 * Fetches the account's phone and its WeChat binding state for the settings screen and passes each
 * result to the view. A failure in either request is reported as network error 0.
 */
package com.garvabex.parents.module.mine.presenter

import com.garvabex.parents.module.mine.contract.SettingContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver

class SettingPresenter : BasePresenter<SettingContract.View>(), SettingContract.Presenter {

    override fun getPhoneAccount() {
        val observable = DataTransformUtil.transformData(apiService.getLoginAccountInfo())
        addDisposable(observable, {
            // A null account body is ignored, so onGetPhone is not called in that case.
            if (it.get() != null) {
                view.onGetPhone(it.get().phoneNumber, it.get().phoneCode)
            }
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }

    override fun checkIsBindWeChat() {
        val observable = DataTransformUtil.transformData(apiService.getBindWeiChatList())
        addDisposable(observable, {
            // The account counts as bound only when the response holds data and that list is
            // neither null nor empty; in every other case the unbound callback runs.
            val isBind = (!it.isEmpty
                    and (it.get().isNullOrEmpty()).not())

            if (isBind) {
                view.onCheckIsBindWeChat()
            } else {
                view.onCheckIsUnBindWeChat()
            }
        }, { msg, code ->
            view.onNetError(0, msg, code)
        })
    }
}
