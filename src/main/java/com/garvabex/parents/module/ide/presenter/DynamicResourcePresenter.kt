/*
 * Requests the dynamic resource for a user and version from apiService and unwraps the response
 * through DataTransformUtil. The view gets the contained bean, or null when the wrapper is empty.
 * A failure triggers no view callback.
 */
package com.garvabex.parents.module.ide.presenter

import com.garvabex.parents.module.ide.contract.DynamicResourceContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class DynamicResourcePresenter : BasePresenter<DynamicResourceContract.View>(), DynamicResourceContract.Presenter {

    override fun updateDynamicResource(userId: String, version: Long) {

        val observable = DataTransformUtil.transformData(apiService.updateDynamicResource(userId, version))
        addDisposable(observable, {
            if (it.isEmpty()) view.onGeDynamicResourceFinished(null) else view.onGeDynamicResourceFinished(it.get())
        }, {_,_->
            // errors are ignored
        })
    }
}
