/*
 * Loads the data behind the course tab: latest courses by subject or subject group, user pool
 * info, the teacher QR code and activity lessons. Every method follows the same path: it builds an
 * apiService call, wraps it with DataTransformUtil and registers it through addDisposable. Success
 * calls the matching view method, with null when the response is empty. Failure calls onNetError
 * with a number set per method: 2 for both course loaders, 1 for user pool and activity lessons,
 * and 3 for the QR code.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.bean.request.LatestCoursesRequest
import com.garvabex.parents.module.course.contract.CourseTabContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.utils.CourseUtil

class CourseTabPresenter : BasePresenter<CourseTabContract.View>(), CourseTabContract.Presenter {

    override fun getCourses(subjectId: Int, courseCategoryId: Int?) {
        // Morton subjects fall back to category 10 when no category is given
        val categoryId = if (SubjectICommons.isMorton(subjectId))
            // Example: for a Morton subject, a courseCategoryId of null or 0 becomes 10, while 5
            // stays 5.
            if (courseCategoryId == 0 || courseCategoryId == null) {
                10
            } else {
                courseCategoryId
            }
        else {
            // For non-Morton subjects the value passes through unchanged, so a null or 0 reaches
            // getLatestCourses as given.
            courseCategoryId
        }

        // isMorton is checked a second time to choose the endpoint; both branches receive the same
        // categoryId computed above.
        val observable = if (SubjectICommons.isMorton(subjectId)) {
            DataTransformUtil.transformData(
                apiService.getLatestMortonCourses(
                    subjectId = subjectId,
                    courseCategoryId = categoryId
                )
            )
        } else {
            DataTransformUtil.transformData(
                apiService.getLatestCourses(
                    subjectId = subjectId,
                    courseCategoryId = categoryId
                )
            )
        }

        addDisposable(observable, { data ->
            if (data.isEmpty()) {
                view.onGetCourses(null)
            } else {
                view.onGetCourses(data.get())
            }
        }, { errorMesage, code ->
            view.onNetError(2, errorMesage, code)
        })
    }

    override fun getCourseMix(subjectGroupBean: SubjectGroupBean) {
        // If CourseUtil's result is not the mutable map type this cast expects, an empty map is
        // used instead. The request is then still sent, but with no subject entries.
        val courseArrays =
            CourseUtil.getCourseArraysBySubjectGroup(subjectGroupBean) as? MutableMap<String, MutableList<Int>>
                ?: mutableMapOf()
        val observable =
            DataTransformUtil.transformData(
                apiService.getLatestCoursesNew(
                    LatestCoursesRequest(subjectCCID = courseArrays)
                )
            )
        addDisposable(observable, { data ->
            if (data.isEmpty()) {
                view.onGetCourses(null)
            } else {
                // Each response item is converted into a course item bean before it is passed on,
                // so the view receives the same type as from getCourses.
                val list = data.get().map {
                    it.convertToCourseItemBean()
                }
                // A converted list that is empty is reported as null, the same as an empty
                // response. return@addDisposable then leaves only this lambda, so onGetCourses
                // runs once.
                val courses = list.ifEmpty {
                    view.onGetCourses(null)
                    return@addDisposable
                }
                view.onGetCourses(courses)
            }
        }, { errorMesage, code ->
            view.onNetError(2, errorMesage, code)
        })

    }

    override fun getUserPoolInfo() {
        // Reports failure with number 1, the same number getActivityLesson uses.
        val observable = DataTransformUtil.transformData(apiService.getUserPoolInfo())
        addDisposable(
            observable,
            { data ->
                if (data.isEmpty()) {
                    view.onGetUserPoolInfo(null)
                } else {
                    view.onGetUserPoolInfo(data.get())
                }
            },
            { errorMsg, code ->
                view.onNetError(
                    1,
                    errorMsg,
                    code
                )
            })
    }

    override fun getTeacherQrCode() {
        // Number 3 passed to onNetError below is used by this method alone.
        val observable = DataTransformUtil.transformData(apiService.getTeacherQrCode())
        addDisposable(
            observable,
            { data ->
                if (data.isEmpty()) {
                    view.onGetTeacherQrCode(null)
                } else {
                    view.onGetTeacherQrCode(data.get())
                }
            },
            { errorMsg, code ->
                view.onNetError(
                    3,
                    errorMsg,
                    code
                )
            })

    }

    override fun getActivityLesson(subjectId: Int) {
        // Only the subject id is sent; an empty response reaches the view as null.
        val observable = DataTransformUtil.transformData(apiService.getActivityClass(subjectId = subjectId))
        addDisposable(
            observable,
            { data ->
                if (data.isEmpty()) {
                    view.onGetActivityLesson(null)
                } else {
                    view.onGetActivityLesson(data.get())
                }
            },
            { errorMsg, code ->
                view.onNetError(
                    1,
                    errorMsg,
                    code
                )
            })
    }

}
