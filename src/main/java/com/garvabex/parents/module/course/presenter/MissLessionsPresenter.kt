/*
 * Loads the missed lessons for a subject group and gives the view one flat list. The group is
 * turned into a subject-to-category map by CourseUtil and posted as a LearningUnitRequest. Each
 * returned learning unit expands into level-unit items. Failures call onNetError with number 1.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.bean.request.LearningUnitRequest
import com.garvabex.parents.module.course.contract.MissLessionsContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.utils.CourseUtil

class MissLessionsPresenter : BasePresenter<MissLessionsContract.View>(),
    MissLessionsContract.Presenter {

    override fun getMissLessions(subjectGroupBean: SubjectGroupBean?) {
        // A null group returns at once: the view gets null and no request is made.
        if (subjectGroupBean == null) {
            view.onGetMissLessions(null)
            return
        }
        val courseArrays = subjectGroupBean?.let {
            CourseUtil.getCourseArraysBySubjectGroup(it)
        } as MutableMap<String, MutableList<Int>>
        val observable =
            DataTransformUtil.transformData(
                apiService.getLearningUnits(
                    LearningUnitRequest(
                        subjectCCID = courseArrays
                    )
                )
            )

        addDisposable(observable, { data ->
            if (data.isEmpty()) {
                view.onGetMissLessions(null)
                return@addDisposable
            }
            // Each learning unit converts to a list of level-unit items, and flatten joins them
            // into one list in response order.
            val levelUnitIterms = data.get().map {
                it.convertToLevelUnitItemBean()
            }.flatten()
            if (data.isEmpty()) {
                view.onGetMissLessions(null)
            } else {
                view.onGetMissLessions(levelUnitIterms)
            }
        }, { errorMesage, code ->
            view.onNetError(1, errorMesage, code)
        })
    }
}
