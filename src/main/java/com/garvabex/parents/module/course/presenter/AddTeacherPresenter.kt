/*
 * Requests the teacher of a subject and course through apiService; a result with data goes to
 * onGetTeacherInfo, an empty one is dropped silently, and a failure reaches onNetError tagged 1.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.AddTeacherContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class AddTeacherPresenter : BasePresenter<AddTeacherContract.View>(), AddTeacherContract.Presenter {
    override fun getTeacherInfo(subjectId: Int, courseId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getSubjectTeacherInfo(subjectId, courseId)),
            { if (!it.isEmpty) view.onGetTeacherInfo(it.get()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }
}
