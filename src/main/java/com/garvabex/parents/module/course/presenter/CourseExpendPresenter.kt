/*
 * Fetches courses and mixed level lists for the expanded course view and hands them to the view.
 * Each method builds an apiService call and unwraps it with DataTransformUtil. It then registers
 * the call through addDisposable, whose success lambda passes the data to a view callback and
 * whose error lambda calls onNetError with number 1. getCourses picks its endpoint by whether the
 * subject is Morton.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.bean.request.LearningUnitRequest
import com.garvabex.parents.module.course.contract.CourseExpendContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.MortonRequestBody
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.rx.DataTransformUtil

class CourseExpendPresenter : BasePresenter<CourseExpendContract.View>(), CourseExpendContract.Presenter {

    override fun getCourses(subject: SubjectICommons) {

        // A Morton subject sends a request body holding its id and a one-element category array;
        // other subjects pass id and category as separate arguments.
        val observable = if (subject.isMorton()) {
            val map = MortonRequestBody(subject.id, intArrayOf(subject.courseCategoryId))
            DataTransformUtil.transformData(apiService.getMortonCourses(map))
        } else {
            DataTransformUtil.transformData(
                apiService.getCourses(
                    subjectId = subject.id, courseCategoryId = subject.courseCategoryId
                )
            )
        }

        // An empty response still reaches the view as an empty list, paired with the same subject
        // object that was requested.
        addDisposable(observable, { data ->
            if (data.isEmpty()) {
                view.onGetCourseInfo(subject, emptyList())
            } else {
                view.onGetCourseInfo(subject, data.get())
            }
        }, { errorMesage, code ->
            view.onNetError(1, errorMesage, code)
        })
    }

    override fun getCourseMix(subjectCCID: Map<String, List<Int>>) {
        val observable =
            DataTransformUtil.transformData(apiService.getListLevel(LearningUnitRequest(subjectCCID = subjectCCID)))

        // Unlike getCourses, an empty response here is reported as null rather than an empty list.
        addDisposable(observable, { data ->
            if (data.isEmpty()) {
                view.onGetCourseMix(null)
            } else {
                view.onGetCourseMix(data.get())
            }
        }, { errorMesage, code ->
            view.onNetError(1, errorMesage, code)
        })
    }
}
