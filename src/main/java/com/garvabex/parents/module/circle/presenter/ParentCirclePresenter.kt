/*
 * Loads the three lists of the circle screen from apiService. Each response is unwrapped by
 * DataTransformUtil.transformData and subscribed through addDisposable. On success the matching
 * View callback gets the data, or null when the result is empty. On failure onNetError gets a
 * fixed tag: 1 for templates, 2 for videos and 3 for the circle list, so one error handler can
 * tell the requests apart.
 */
package com.garvabex.parents.module.circle.presenter

import com.garvabex.parents.module.circle.contract.ParentCircleContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class ParentCirclePresenter : BasePresenter<ParentCircleContract.View>(), ParentCircleContract.Presenter {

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

    /**
     * 家长课堂视频列表
     */
    override fun getVideoList() {
        val observable = DataTransformUtil.transformData(apiService.getVideoList())
        addDisposable(
            observable,
            { view.onGetVideoList(if (it.isEmpty) null else it.get()) },
            { errMsg, errCode -> view.onNetError(2, errMsg, errCode) }
        )
    }

    /**
     * 家长圈列表
     */
    override fun getCircleList(pageNum: Int, pageSize: Int) {
        // pageNum and pageSize are passed to the request unchanged.
        val observable = DataTransformUtil.transformData(apiService.getCircleList(pageNum, pageSize))
        addDisposable(
            observable,
            { view.onGetCircleList(if (it.isEmpty) null else it.get()) },
            { errMsg, errCode -> view.onNetError(3, errMsg, errCode) }
        )
    }
}
