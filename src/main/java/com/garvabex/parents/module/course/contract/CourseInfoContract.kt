/*
 * Looks up course information by order number; the presenter requests it and the view receives it
 * through onGetCourseInfo.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseOrderInfo

interface CourseInfoContract {

    interface View : IBaseView {
        fun onGetCourseInfo(info: CourseOrderInfo)
    }

    interface Presenter : IPresenter {
        fun getCourseInfo(orderNumber: String)
    }
}
