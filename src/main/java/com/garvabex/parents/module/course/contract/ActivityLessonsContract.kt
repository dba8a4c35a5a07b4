/*
 * Pairs an activity-lesson screen with its presenter: the presenter loads a subject's activity
 * lessons, records a lesson visit, and loads one unit's chapters with the learned records, each
 * reporting to its own View callback.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.ActivityClassBean
import com.garvabex.parents.net.bean.response.ICommons

interface ActivityLessonsContract {
    interface View : IBaseView {
        /**
         * Null means the response held no data.
         */
        fun onGetActivityLesson(lessons: MutableList<ActivityClassBean>?)

        /** Chapters (dataType 0) followed by the learned records (dataType 1) of one lesson. */
        fun onGetChaptersAndLearnedChapter(data: List<ICommons>)
    }

    interface Presenter : IPresenter {
        fun getActivityLesson(subjectId: Int)
        fun saveActivityLessonRecord(categoryId: Int, lessonId: Int)
        fun getAllChaptersAndLearnedChapters(subjectId: Int, unitId: Int)
    }
}
