/*
 * Loads a course's content and its teacher; both requests take the same subject and course ids and
 * report to separate View callbacks.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseContent
import com.garvabex.parents.net.bean.response.TeacherBean

interface CourseUnitContract {
    interface View : IBaseView {
        fun onGetCourseUnitInfo(courseDetails: CourseContent)
        fun onGetTeacherInfo(teacherInfo: TeacherBean)
    }

    interface Presenter : IPresenter {
        fun getCourseContent(subjectId: Int, courseId: Int)
        fun getTeacherInfo(subjectId: Int, courseId: Int)
    }
}
