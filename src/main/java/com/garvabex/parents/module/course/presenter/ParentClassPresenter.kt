/*
 * Sends a parent-class video's browse and point reports and fetches its recommended videos,
 * forwarding results to the view. Browse and point each pick between two apiService calls by the
 * from value. Both branches then run through DataTransformUtil.transformData and addDisposable,
 * with a success callback and an error callback. Errors reach view.onNetError tagged with a
 * number: 1 for browse, 2 for point and for recommendations.
 */
package com.garvabex.parents.module.course.presenter

import com.garvabex.parents.module.course.contract.ParentClassContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.PointRequest
import com.garvabex.parents.rx.DataTransformUtil

class ParentClassPresenter :
    BasePresenter<ParentClassContract.View>(),
    ParentClassContract.Presenter {
    override fun onBrowse(from: String, request: BrowseRequest) {
        // Videos opened from the home page are reported through the newer endpoint
        val domain = if(from == "home") {
            apiService.newBrowseVideo(browseId = request.browseId)
        } else {
            apiService.browseVideo(request)
        }
        val observable = DataTransformUtil.transformData(domain)
        addDisposable(
                observable,
                { view.onBrowseComplete() },
                { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }

    override fun onPoint(from: String, request: PointRequest) {
        val domain = if(from == "home") {
            // The status is turned into a Boolean: a pointStatus of 0 sends isPoint = true, and
            // any other value, such as 1, sends false.
            apiService.newPoint(pointId = request.pointId, isPoint = request.pointStatus == 0)
        } else {
            apiService.point(request)
        }
        val observable = DataTransformUtil.transformData(domain)
        addDisposable(
                observable,
                { view.onPointComplete() },
                { errMsg, errCode -> view.onNetError(2, errMsg, errCode) }
        )
    }

    override fun getParentRecommendVideo(
        from: String,
        videoId: Int,
        userId: Int?
    ) {
        val observable = DataTransformUtil.transformData(apiService.getRecommendVideoList(videoId,userId))
        addDisposable(observable,
                { parentClassData ->
                    if(parentClassData.isEmpty){
                        view.onGetParentRecommendVideo(null)
                    }else{
                        view.onGetParentRecommendVideo(parentClassData.get())
                    }
                },
                { errMsg, errCode -> view.onNetError(2, errMsg, errCode) }
        )
    }
}
