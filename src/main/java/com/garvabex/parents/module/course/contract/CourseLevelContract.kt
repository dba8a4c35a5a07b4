/*
 * Loads a subject's course list and a course's unit list, each delivered to its own View callback.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseBean
import com.garvabex.parents.net.bean.response.UnitBean

interface CourseLevelContract {
    interface View : IBaseView {
        /**
         * The presenter passes an empty list, not null, when no data comes back.
         */
        fun onGetCourseList(course: MutableList<CourseBean>)
        fun onGetUnitList(unit: MutableList<UnitBean>)
    }

    interface Presenter : IPresenter {
        fun getCourseList(subjectId: Int)
        fun getUnitList(subjectId: Int, courseId: Int)
    }
}
