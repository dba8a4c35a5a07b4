/*
 * Loads a unit's chapters and the chapter currently being learned as two independent requests.
 * Each forwards only non-empty results to its View callback and reports failures to onNetError,
 * tagged 1 for the chapters and 2 for the learning chapter.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.CourseCompanyContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class CourseCompanyPresenter : BasePresenter<CourseCompanyContract.View>(), CourseCompanyContract.Presenter {
    /**
     * The arguments are passed by name, so their order here need not match the API method's.
     */
    override fun onGetAllChapter(classId: Int, subjectId: Int, courseId: Int, unitId: Int) {
        addDisposable(
            DataTransformUtil.transformData(
                apiService.getAllChapter(courseId = courseId, classId = classId, unitId = unitId, subjectId = subjectId)
            ),
            { if (!it.isEmpty) view.onGetAllChapter(it.get()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }

    override fun getLearningChapter() {
        addDisposable(
            DataTransformUtil.transformData(apiService.getLearningChapter()),
            { if (!it.isEmpty) view.onGetLearningChapter(it.get()) },
            { errMsg, code -> view.onNetError(2, errMsg, code) }
        )
    }
}
