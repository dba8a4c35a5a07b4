/*
 * Declares the course tab contract. Each presenter fetch (courses, user pool info, activity
 * lessons and the teacher QR code) has a view callback that receives a nullable value, so
 * implementations must handle null.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.TeacherQrCodeResponse
import com.garvabex.parents.net.bean.response.UserPoolInfoBean

interface CourseTabContract {
    interface View : IBaseView {
        fun onGetCourses(courses: List<NewCourseItemBean>?)
        fun onGetUserPoolInfo(poolInfo: List<UserPoolInfoBean>?)
        fun onGetActivityLesson(lessons: List<ActivityClassBean>?)
        fun onGetTeacherQrCode(teacherQrCode: TeacherQrCodeResponse?)
    }

    interface Presenter : IPresenter {
        /**
         * courseCategoryId defaults to null, so callers may pass only the subject id.
         */
        fun getCourses(subjectId: Int, courseCategoryId: Int? = null)
        fun getUserPoolInfo()
        /**
         * getCourseMix takes a whole SubjectGroupBean rather than ids, and no view callback of its
         * own is declared here.
         */
        fun getCourseMix(subjectGroupBean: SubjectGroupBean)
        fun getActivityLesson(subjectId: Int)
        fun getTeacherQrCode()
    }
}
