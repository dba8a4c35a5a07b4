/*
 * Pairs a presenter that fetches the parent-class video list with a view whose single callback
 * takes a nullable VideoResponse, so views must handle null.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.VideoResponse

interface ParentClassContract {

    interface Presenter : IPresenter {
        /**
         * 获取家长课堂视频列表
         */
        fun onGetParentClassList()
    }

    interface View : IBaseView {
        /**
         * 结果为空时为 null
         */
        fun onGetParentClassSuccess(data: VideoResponse?)
    }
}
