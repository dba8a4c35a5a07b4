/*
 * Fetches course order information for one order number and passes it to the view when the
 * response carries data; failures go to onNetError with tag 1.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.CourseInfoContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class CourseInfoPresenter : BasePresenter<CourseInfoContract.View>(), CourseInfoContract.Presenter {

    /**
     * 按订单号获取课程信息
     */
    override fun getCourseInfo(orderNumber: String) {
        val observable = DataTransformUtil.transformData(apiService.getCourseOrderInfo(orderNumber))
        // An empty result triggers no callback at all.
        addDisposable(
            observable,
            { if (!it.isEmpty) view.onGetCourseInfo(it.get()) },
            { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }
}
