/*
 * Loads the chapters of a course unit and the chapter currently being learned, each delivered to
 * its own View callback.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.net.bean.response.CompanyBean

interface CourseCompanyContract {
    interface View : IBaseView {
        fun onGetAllChapter(companyBean: CompanyBean)
        fun onGetLearningChapter(chapter: Chapter)
    }

    interface Presenter : IPresenter {
        /**
         * This is a request despite the on prefix; its answer arrives at View.onGetAllChapter.
         */
        fun onGetAllChapter(classId: Int, subjectId: Int, courseId: Int, unitId: Int)
        fun getLearningChapter()
    }
}
