/*
 * Loads a subject's courses and a course's units and always hands the view a mutable list: an
 * empty response becomes an empty list, and a filled one is copied with toMutableList.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.CourseLevelContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class CourseLevelPresenter : BasePresenter<CourseLevelContract.View>(), CourseLevelContract.Presenter {
    override fun getCourseList(subjectId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getCurrentSubjectCourseList(subjectId)),
            { view.onGetCourseList(if (it.isEmpty) mutableListOf() else it.get().toMutableList()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }

    /**
     * Reads the units field of the response, so a result with 4 units yields a new 4-item list.
     * Both requests fail with tag 1, so the tag does not tell them apart.
     */
    override fun getUnitList(subjectId: Int, courseId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getCurrentCourseUnitList(subjectId, courseId)),
            { view.onGetUnitList(if (it.isEmpty) mutableListOf() else it.get().units.toMutableList()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }
}
