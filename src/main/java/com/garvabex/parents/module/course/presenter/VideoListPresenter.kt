/*
 * Reports that a video was browsed and loads the user's course description, each as one request
 * through DataTransformUtil.transformData and addDisposable.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.VideoListContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class VideoListPresenter :
    BasePresenter<VideoListContract.View>(),
    VideoListContract.Presenter {

    override fun onBrowse(id: Int) {
        // This always uses the newer browse endpoint with the id alone, unlike the from-based
        // choice in ParentClassPresenter.
        val basePresenter = apiService.newBrowseVideo(browseId = id)
        val observable = DataTransformUtil.transformData(basePresenter)
        addDisposable(
                observable,
                { view.onBrowseComplete() },
                { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }

    override fun onGetCourseDesc() {
        val observable = DataTransformUtil.transformData(apiService.getUserCourseDesc())
        // The payload is unwrapped with get() and handed to the view; request failures reach
        // onNetError tagged 3.
        addDisposable(observable,
                {  getCourseBean ->
                    view.onGetCourseDescComplete(getCourseBean.get())
                },
                { errMsg, errCode -> view.onNetError(3, errMsg, errCode) }
        )
    }
}
