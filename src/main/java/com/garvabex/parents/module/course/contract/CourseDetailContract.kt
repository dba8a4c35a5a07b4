/*
 * Defines the view and presenter pair for a course detail screen. Each presenter request fetches
 * one piece of data (course, chapter, teacher, experiment or learned chapters) and has a matching
 * view callback that receives it. Every view callback here takes a non-null argument.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.ChapterDetailBean
import com.garvabex.parents.net.bean.response.ChapterLearnedBean
import com.garvabex.parents.net.bean.response.CourseDetails
import com.garvabex.parents.net.bean.response.ExperimentInfoResponse
import com.garvabex.parents.net.bean.response.TeacherInfoResponse

interface CourseDetailContract {

    interface View : IBaseView {
        fun onGetCourseInfo(courseInfo: CourseDetails)
        fun onGetChapterInfo(chapterInfo: ChapterDetailBean)
        fun onGetTeacherInfo(teacherInfo: TeacherInfoResponse)
        fun onGetExperimentInfo(experimentInfoResponse: ExperimentInfoResponse)
        fun onGetLearnedChapter(learnedChapters: MutableList<ChapterLearnedBean>)
    }

    interface Presenter : IPresenter {
        /**
         * courseCategoryId is the only nullable id here; all the other ids are plain Int values.
         */
        fun getCourseDetails(subjectId: Int, courseId: Int, unitId: Int, courseCategoryId: Int?, templateId: Int, levelId: Int)
        fun getChapterDetails(subjectId: Int, unitId: Int)
        /**
         * Teacher and experiment info are looked up by class id, not by course or unit.
         */
        fun getTeacherInfo(classId: Int)
        fun getExperimentInfo(classId: Int)
        fun getLearnedChapter(unitId: Int)
    }
}
