package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CalendarCourseBean

/**
 * Calendar courses of one day and of one month. An empty result reaches the view as null.
 */
interface CourseContract {
    interface View : IBaseView {
        fun onGetCourseInDay(data: List<CalendarCourseBean>?)
        fun onGetCourseInMonth(data: List<CalendarCourseBean>?)
    }

    interface Presenter : IPresenter {
        fun getCourseInDay(startTime: Long, endTime: Long)
        fun getCourseInMonth(startTime: Long, endTime: Long)
    }
}
