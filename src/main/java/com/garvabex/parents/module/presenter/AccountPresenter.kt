/*
 * Fetches the child's login account and passes only its phone number to the view; a failure goes
 * to onNetError instead.
 */
package com.garvabex.parents.module.presenter

import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.module.contract.AccountContract
import com.garvabex.parents.rx.DataTransformUtil

class AccountPresenter : BasePresenter<AccountContract.View>(), AccountContract.Presenter {
    /**
     * 获取儿童登录账号
     */
    override fun getChildLoginAccount() {
        // The error handler passes tag 1, the same tag every error handler in these presenters
        // uses.
        addDisposable(
            DataTransformUtil.transformData(apiService.getChildLoginAccount()),
            { response -> view.onGetChildLoginAccount(response.get().phoneNumber) },
            { message, code -> view.onNetError(1, message, code) }
        )
    }

}
