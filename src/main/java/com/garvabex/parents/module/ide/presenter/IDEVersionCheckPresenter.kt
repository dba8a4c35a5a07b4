/*
 * Checks the IDE version for a user through apiService and passes the unwrapped bean to the view,
 * or null when the result is empty. Errors leave the view uncalled.
 */
package com.garvabex.parents.module.ide.presenter

import com.garvabex.parents.module.ide.contract.IDEVersionContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class IDEVersionCheckPresenter : BasePresenter<IDEVersionContract.View>(), IDEVersionContract.Presenter {
    override fun checkoutIDEVersion(userId: String, version: String) {
        val ob = DataTransformUtil.transformData(apiService.checkIDEVersion(userId,version))
        addDisposable(ob, {
            if (it.isEmpty()) view.onGetVersionFinished(null) else view.onGetVersionFinished(it.get())
        }, { _, _ ->
            // errors are ignored
        })
    }
}
