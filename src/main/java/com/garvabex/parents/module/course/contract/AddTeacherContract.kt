/*
 * Teacher lookup for a subject and course: the presenter requests it and calls onGetTeacherInfo
 * with the result, never with an empty one.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.TeacherBean

interface AddTeacherContract {
    interface View : IBaseView {
        fun onGetTeacherInfo(teacherInfo: TeacherBean)
    }

    interface Presenter : IPresenter {
        fun getTeacherInfo(subjectId: Int, courseId: Int)
    }
}
