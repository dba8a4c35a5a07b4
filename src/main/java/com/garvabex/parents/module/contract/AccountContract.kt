/*
 * Pairs a presenter that fetches the child's login account with a view that receives it as a
 * string.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

interface AccountContract {
    interface Presenter : IPresenter {
        fun getChildLoginAccount()
    }

    interface View : IBaseView {
        fun onGetChildLoginAccount(account: String)
    }
}
