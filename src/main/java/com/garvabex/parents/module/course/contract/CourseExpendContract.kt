package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseExpendItemBean
import com.garvabex.parents.net.bean.response.SubjectICommons

interface CourseExpendContract {
    interface View : IBaseView {
        /**
         * The subject passed to getCourses is handed back with its courses, so the view knows
         * which subject the list belongs to.
         */
        fun onGetCourseInfo(subject: SubjectICommons, courses: List<CourseExpendItemBean>)
    }
    interface Presenter : IPresenter {
        fun getCourses(subject: SubjectICommons)
    }
}
