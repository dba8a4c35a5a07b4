/*
 * Pairs a presenter that checks an IDE version by user id and version string with a view that
 * receives the nullable result.
 */
package com.garvabex.parents.module.ide.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.IDEVersionBean

interface IDEVersionContract {
    interface Presenter : IPresenter{
        fun checkoutIDEVersion(userId :String,version:String)
    }
    interface View : IBaseView {
        fun onGetVersionFinished(data: IDEVersionBean?)
    }
}
