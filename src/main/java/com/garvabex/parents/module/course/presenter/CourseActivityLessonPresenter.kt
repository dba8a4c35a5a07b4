/*
 * Each method builds a request from apiService, wraps it with DataTransformUtil.transformData and
 * hands it to addDisposable with success and error callbacks. The lesson load reports failures
 * with tag 1 and the combined chapter load with tag 2, so the view can tell them apart; the visit
 * record reports nothing.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.course.contract.ActivityLessonsContract
import com.garvabex.parents.net.bean.response.ICommons
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil
import com.google.gson.JsonObject
import io.reactivex.functions.BiFunction

class CourseActivityLessonPresenter : BasePresenter<ActivityLessonsContract.View>(), ActivityLessonsContract.Presenter {
    override fun getActivityLesson(subjectId: Int) {
        addDisposable(
            DataTransformUtil.transformData(apiService.getActivityClass(subjectId = subjectId)),
            { view.onGetActivityLesson(if (it.isEmpty) null else it.get()) },
            { errMsg, code -> view.onNetError(1, errMsg, code) }
        )
    }

    override fun saveActivityLessonRecord(categoryId: Int, lessonId: Int) {
        // Only records the visit; the answer is not used.
        addDisposable(
            DataTransformUtil.transformData(apiService.saveActivityLessonRecord(categoryId = categoryId, lessonId = lessonId)),
            { }
        )
    }

    /**
     * Fires both requests and merges them with zipWith, which emits once both have answered; if
     * either fails, the error callback runs with tag 2. Example: 3 chapters and 2 learned records
     * give a 5-item list, chapters first, in the order the view contract describes.
     */
    override fun getAllChaptersAndLearnedChapters(subjectId: Int, unitId: Int) {
        val filter = JsonObject()
        // The filter goes out as JSON text with the keys user_id and unitId, for example
        // {"user_id":…,"unitId":12}.
        filter.addProperty("user_id", UserManager.instance.userId)
        filter.addProperty("unitId", unitId)
        val chapters = DataTransformUtil.transformData(
            apiService.getAllChapters(unitId = unitId, subjectId = subjectId, pages = "Script")
        )
        val learned = DataTransformUtil.transformData(apiService.getAllLearnedChapters(filter.toString()))
        addDisposable(
            chapters.zipWith(learned, BiFunction { c, l ->
                val data = mutableListOf<ICommons>()
                // A non-empty chapter result can still hold null chapters; in that case it adds
                // nothing.
                if (!c.isEmpty) c.get().chapters?.let { data.addAll(it) }
                if (!l.isEmpty) data.addAll(l.get())
                data
            }),
            { view.onGetChaptersAndLearnedChapter(it) },
            { errMsg, code -> view.onNetError(2, errMsg, code) }
        )
    }
}
