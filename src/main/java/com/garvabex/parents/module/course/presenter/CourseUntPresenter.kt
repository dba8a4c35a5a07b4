/*
 * Loads course content and teacher info for the same subject and course; non-empty results go to
 * their View callbacks, and failures go to onNetError tagged 1 for content and 2 for the teacher.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.CourseUnitContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class CourseUntPresenter : BasePresenter<CourseUnitContract.View>(), CourseUnitContract.Presenter {
    /**
     * Calls getCurrentCourseUnitList, the same endpoint CourseLevelPresenter uses for its unit
     * list, and hands the whole response to onGetCourseUnitInfo.
     */
    override fun getCourseContent(subjectId: Int, courseId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getCurrentCourseUnitList(subjectId, courseId)),
            { if (!it.isEmpty) view.onGetCourseUnitInfo(it.get()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }

    override fun getTeacherInfo(subjectId: Int, courseId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getSubjectTeacherInfo(subjectId, courseId)),
            { if (!it.isEmpty) view.onGetTeacherInfo(it.get()) },
            { errMsg, code -> view.onNetError(2, errMsg, code) }
        )
    }
}
