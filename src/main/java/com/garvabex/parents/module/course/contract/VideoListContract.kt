/*
 * Declares the video list contract. The presenter fetches a course description and records a
 * browse by id, and each call is answered by its own view callback.
 */
package com.garvabex.parents.module.course.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.GetCourseBean

interface VideoListContract {

    interface View : IBaseView {
        fun onGetCourseDescComplete(bean: GetCourseBean)
        fun onBrowseComplete()
    }

    interface Presenter : IPresenter {
        fun onGetCourseDesc()
        fun onBrowse(id: Int)
    }
}
