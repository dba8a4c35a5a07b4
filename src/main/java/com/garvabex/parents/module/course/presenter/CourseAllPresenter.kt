/*
 * Builds the subject group list for the all-courses screen from two requests joined with zipWith,
 * so the view is called only after both have emitted. The supported-group response is preferred,
 * and the plain subject list serves as the fallback. The merged list then passes through
 * CourseUtil.flatSubjectGroups before reaching onGetSubjects.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.bean.request.LatestCoursesRequest
import com.garvabex.parents.module.course.contract.CourseAllContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.utils.CourseUtil

import io.reactivex.functions.BiFunction

class CourseAllPresenter: BasePresenter<CourseAllContract.View>(),
    CourseAllContract.Presenter {
    override fun getSubjects() {
        val obserable1 = DataTransformUtil.transformData(apiService.getAllSupportSubjects(LatestCoursesRequest()))
        val obserable2 = DataTransformUtil.transformData(apiService.getSubjects())

        addDisposable(obserable1.zipWith(obserable2, BiFunction { t1: Optional<List<SubjectGroupBean>>, t2: Optional<List<Subject>> ->
            val array = mutableListOf<SubjectGroupBean>()
            // Falls back when the first response is absent or holds an empty list. For example, an
            // empty group list alongside subjects from the second call yields groups built by
            // genDefaultSubjectGroupBeanList from those subjects.
            if (t1.isEmpty || t1.get().isEmpty()){
                array.addAll(CourseUtil.genDefaultSubjectGroupBeanList(t2.get()))
            } else{
                array.addAll(t1.get())
            }
            array
        }),{
            val subjectGroupBeans = CourseUtil.flatSubjectGroups(it)
            // An empty result still triggers a callback, carrying the list from
            // genEmptySubjectGroupBean instead of the empty one.
            if (subjectGroupBeans.isEmpty()){
                val tempList = CourseUtil.genEmptySubjectGroupBean()
                view.onGetSubjects(tempList)
            }else
                view.onGetSubjects(subjectGroupBeans)
        },{errMsg, code ->
            view.onNetError(1, errMsg, code)
        })
    }
}
