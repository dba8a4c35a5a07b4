/*
 * Fetches the data behind a course detail screen: course info, chapters, learned chapters, teacher
 * info and experiment info, each through its own request and view callback. Course info chooses
 * between a JSON-body Morton endpoint and a parameter-based one using SubjectICommons.isMorton.
 * The first three calls register with addDisposable and report failures through onNetError with
 * tag 1. Teacher and experiment lookups go through SubscribeObserver.toSubscriber2 with empty
 * error handlers.
 */
package com.garvabex.parents.module.course.presenter

import com.google.gson.JsonObject
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.course.contract.CourseDetailContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.request.ExperimentInfoRequest
import com.garvabex.parents.net.bean.response.CourseDetails
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

class CourseDetailsPresenter : BasePresenter<CourseDetailContract.View>(),
    CourseDetailContract.Presenter {
    override fun getCourseDetails(
        subjectId: Int,
        courseId: Int,
        unitId: Int,
        courseCategoryId: Int?,
        templateId: Int,
        levelId: Int
    ) {

        val disposable :Observable<Optional<CourseDetails>>

        // The Morton branch builds its body by hand and adds the current user's id from
        // UserManager. It sends templateId and levelId but not courseId.
        if (SubjectICommons.isMorton(subjectId)){
            val bodyJson = JsonObject()
            bodyJson.addProperty("userId", UserManager.instance.userId)
            bodyJson.addProperty("subjectId", subjectId)
            bodyJson.addProperty("unitId", unitId)
            bodyJson.addProperty("courseCategoryId",courseCategoryId)
            bodyJson.addProperty("unitShowName", "")
            bodyJson.addProperty("templateId", templateId)
            bodyJson.addProperty("levelId", levelId)
            // pages is sent as the single string "[homeworks, levelUnitList]", which is the list's
            // toString form, rather than as a JSON array.
            bodyJson.addProperty("pages", listOf("homeworks", "levelUnitList").toString())
            bodyJson.addProperty("getLive", true)

            // The JsonObject is serialised with toString and sent with a UTF-8 JSON media type.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), bodyJson.toString())

            disposable = DataTransformUtil.transformData(RetrofitManager.getService().getMortonCourseDetails(body))
        }else{
            // The non-Morton branch passes subjectId, courseId, unitId and courseCategoryId, so
            // templateId and levelId go unused here.
            disposable = DataTransformUtil.transformData(RetrofitManager.getService().getCourseDetails(subjectId,
                courseId,unitId,courseCategoryId = courseCategoryId))
        }

      addDisposable(
          disposable,{
              view.onGetCourseInfo(it.get())
          },{ errMsg, code ->
              view.onNetError(1, errMsg, code)
          }
      )
    }

    /**
     * Chapters come from getAllChapters with pages fixed to "Script", and the payload goes
     * straight to onGetChapterInfo.
     */
    override fun getChapterDetails(subjectId: Int, unitId: Int) {
        addDisposable(
            DataTransformUtil.transformData(
                apiService.getAllChapters(
                    unitId = unitId,
                    subjectId = subjectId,
                    pages = "Script"
                )
            ),
            {
                view.onGetChapterInfo(it.get())
            },
            { errMsg, code ->
                view.onNetError(1, errMsg, code)
            }
        )
    }

    override fun getLearnedChapter(unitId: Int) {
        val bodyJson = JsonObject()
        // This body uses the key user_id, whereas the Morton course body uses userId.
        bodyJson.addProperty("user_id", UserManager.instance.userId)
        bodyJson.addProperty("unitId", unitId)
        addDisposable(
            DataTransformUtil.transformData(apiService.getAllLearnedChapters(bodyJson.toString())),
            {
                // The result is copied into a mutable list before it reaches the view.
                view.onGetLearnedChapter(it.get().toMutableList())
            },
            { errMsg, code ->
                view.onNetError(1, errMsg, code)
            })
    }

    override fun getTeacherInfo(classId: Int) {
        // The empty error handler swallows failures, so the view hears only of success.
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(
                apiService.teacherInfo(
                    classId = classId
                )
            ),
            {
                view.onGetTeacherInfo(it.get())
            },
            { _, _ -> }
        )
    }

    override fun getExperimentInfo(classId: Int) {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(
                apiService.experimentInfo(
                    request = ExperimentInfoRequest(classId, UserManager.instance.userId)
                )
            ),
            {
            // Only the first entry of the returned list reaches the view, and an empty list leads
            // to no callback at all.
            it.get().firstOrNull()?.let { first -> view.onGetExperimentInfo(first) }
            },
            { _, _ -> }
        )
    }
}
