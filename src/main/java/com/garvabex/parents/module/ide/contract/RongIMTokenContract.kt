/*
 * Pairs a presenter that requests a RongIM token by user id with a view that receives it.
 */
package com.garvabex.parents.module.ide.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter

class RongIMTokenContract {
    interface Presenter : IPresenter{
        fun getRongIMToken(userId: String)
    }
    interface View : IBaseView{
        fun onGetRongIMToken(token: String)
    }
}
