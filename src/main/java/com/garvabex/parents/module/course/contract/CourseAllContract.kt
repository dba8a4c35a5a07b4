/*
 * Pairs a view and presenter for subject groups: getSubjects requests them, and the view receives
 * the result, which may be null, in onGetSubjects.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.SubjectGroupBean

interface CourseAllContract {
    interface View : IBaseView {
        fun onGetSubjects(subjectGroups: List<SubjectGroupBean>?)
    }

    interface Presenter : IPresenter {
        fun getSubjects()
    }
}
