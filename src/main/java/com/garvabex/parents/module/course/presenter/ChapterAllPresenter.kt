/*
 * Loads chapter data for one subject and hands it to the view, choosing between two endpoints by
 * whether SubjectICommons.isMorton accepts the subject id. Both requests pass through
 * DataTransformUtil.transformData and addDisposable. The same test is repeated in the success
 * handler to pick the callback and cast the payload.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.module.course.contract.ChapterAllContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.MortonChapterInfoBean
import com.garvabex.parents.net.bean.response.MortonRequestBody
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.rx.DataTransformUtil

import io.reactivex.Observable

class ChapterAllPresenter : BasePresenter<ChapterAllContract.View>(), ChapterAllContract.Presenter {

    override fun onGetChapterInfo(subject: SubjectICommons, courseId: Int, templeteId: Int, levelId: Int) {
        // Declared with an out-projected Optional so that either branch's observable fits, since
        // the two endpoints yield different payload types.
        val disposable :Observable<out Optional<*>>

        if (SubjectICommons.isMorton(subject.id)){
            // The Morton body carries the subject id, template id, level id, the two page names
            // and the fixed role string "parent", but not courseId.
            disposable = DataTransformUtil.transformData(apiService.getMortonChapter(MortonRequestBody(
                subject.id,
                templeteId,
                levelId,
                listOf("homeworks", "levelUnitList"),
                "parent")))
        }else{
            // The non-Morton request sends courseId and the subject's courseCategoryId, and it
            // leaves templateId and levelId unused.
            disposable = DataTransformUtil.transformData(
                apiService.getChapter(
                    courseId = courseId,
                    subjectId = subject.id,
                    pages = listOf("homeworks", "levelUnitList"),
                    courseCategoryId = subject.courseCategoryId
                )
            )
        }

        // Failures go to view.onNetError with tag 1, along with the message and code from the
        // error handler.
        addDisposable(
            disposable,
            {
                val data = it.get()
                // This check must match the one made at request time, or the cast below would meet
                // the other endpoint's payload type.
                if (SubjectICommons.isMorton(subject.id)) {
                    view.onGetMortonChapterInfo(data as MortonChapterInfoBean)
                } else {
                    view.onGetChapterInfo(data as List<LevelUnitBaseItem>)
                }
            },
            { errMsg, code -> view.onNetError(1, errMsg, code) })
    }

}
