/*
 * Fetches every uncompleted calendar course in one request with no arguments; the view gets a
 * list, empty rather than null when nothing comes back.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CalendarCourse

interface UnCompletedCourseContract {
    interface View : IBaseView {
        fun onGetAllUnCompletedCourse(data: List<CalendarCourse>)
    }

    interface Presenter : IPresenter {
        fun getAllUnCompletedCourse()
    }
}
