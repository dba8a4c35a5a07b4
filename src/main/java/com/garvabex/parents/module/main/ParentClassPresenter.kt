/*
 * Loads the video list for a logged-in user and hands it to the view, turning an empty result into
 * null and reporting failures as network error 1.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class ParentClassPresenter : BasePresenter<ParentClassContract.View>(), ParentClassContract.Presenter {
    override fun onGetParentClassList() {
        // Without a login no request is made, and the view gets no callback at all.
        if (LoginManager.getInstance().isLogin()) {
            val observable = DataTransformUtil.transformData(apiService.getVideoList())
            addDisposable(observable, {
                if (it.isEmpty) {
                    view.onGetParentClassSuccess(null)
                } else {
                    view.onGetParentClassSuccess(it.get())
                }
            }, { msg, code ->
                view.onNetError(1, msg, code)
            })
        }
    }

}
