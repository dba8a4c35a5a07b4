/*
 * Contract for a course screen where the presenter makes two separate requests, for purchased and
 * for recent courses, and each answer arrives as a list through its own view callback.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.PurchaseBean
import com.garvabex.parents.bean.response.TodayCourseBean

interface CourseContract {
    interface Presenter : IPresenter {
        fun getPurchaseCourse()
        fun getRecentCourse()
    }

    interface View : IBaseView {
        fun onGetPurchaseCourse(data: List<PurchaseBean>)
        fun onGetRecentlyCourse(data: List<TodayCourseBean>)
    }
}
