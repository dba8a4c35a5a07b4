package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseLevels
import com.garvabex.parents.net.bean.response.SubjectICommons
import java.io.Serializable

interface CourseExpendContract {
    interface View : IBaseView {
        /**
         * The subject passed to getCourses is handed back with its courses, so the view knows
         * which subject the list belongs to.
         */
        fun onGetCourseInfo(subject: SubjectICommons, courses: List<Serializable>)

        /** The levels of every subject of the course tab (null when there are none). */
        fun onGetCourseMix(courseLevels: List<CourseLevels>?)
    }
    interface Presenter : IPresenter {
        fun getCourses(subject: SubjectICommons)
        fun getCourseMix(subjectCCID: Map<String, List<Int>>)
    }
}
