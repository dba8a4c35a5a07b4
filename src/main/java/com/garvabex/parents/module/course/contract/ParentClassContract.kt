/*
 * Declares the parent-class video screen contract. Browse and point reports each go out with a
 * from tag and a request body, and each finishes in a no-argument view callback. Recommended
 * videos come back as a nullable mutable list.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.ParentClassData
import com.garvabex.parents.net.bean.response.PointRequest

interface ParentClassContract {

    interface View : IBaseView {
        fun onBrowseComplete()
        fun onPointComplete()
        fun onGetParentRecommendVideo(data: MutableList<ParentClassData>?)

    }

    interface Presenter : IPresenter {
        fun onBrowse(from: String, request: BrowseRequest)
        fun onPoint(from: String, request: PointRequest)
        /**
         * userId is nullable here while videoId is required.
         */
        fun getParentRecommendVideo(from:String,videoId: Int, userId: Int?)
    }
}
