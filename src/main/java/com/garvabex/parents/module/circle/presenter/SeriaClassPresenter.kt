/*
 * Loads the series templates from apiService through DataTransformUtil and hands them to the view,
 * or null when the result is empty. A failure reaches onNetError with tag 1, the same tag
 * ParentCirclePresenter uses for templates.
 */
package com.garvabex.parents.module.circle.presenter

import com.garvabex.parents.module.circle.contract.SeriaClassContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class SeriaClassPresenter : BasePresenter<SeriaClassContract.View>(), SeriaClassContract.Presenter {

    /**
     * 系列课模板信息
     */
    override fun getTempleteInfo() {
        val observable = DataTransformUtil.transformData(apiService.getSeriaTemplete())
        addDisposable(
            observable,
            { view.onGetTempleteInfo(if (it.isEmpty) null else it.get()) },
            { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }
}
