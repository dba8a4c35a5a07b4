/*
 * Requests all courses with unit info and the uncompleted filter, then gives the view the
 * response's uncompleted list, or an empty list when no data came back; failures go to onNetError
 * tagged 1.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.UnCompletedCourseContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class UnCompletedCoursePresenter : BasePresenter<UnCompletedCourseContract.View>(), UnCompletedCourseContract.Presenter {
    override fun getAllUnCompletedCourse() {
        addDisposable(
            DataTransformUtil.transformData(apiService.getAllCourse(needUnitInfo = true, uncompleted = true)),
            { view.onGetAllUnCompletedCourse(if (it.isEmpty) emptyList() else it.get().uncompleted) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }
}
