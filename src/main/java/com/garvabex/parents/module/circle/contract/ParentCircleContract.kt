/*
 * Pairs the circle screen's view and presenter. Each Presenter request has a matching View
 * callback: getTempleteInfo answers through onGetTempleteInfo, getVideoList through
 * onGetVideoList, and getCircleList through onGetCircleList. ParentCirclePresenter passes null to
 * these callbacks when a response carries no data.
 */
package com.garvabex.parents.module.circle.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.ParentCircleListBean
import com.garvabex.parents.net.bean.response.SeriaTempleteBean
import com.garvabex.parents.net.bean.response.VideoResponse

interface ParentCircleContract {

    interface View : IBaseView {
        fun onGetVideoList(bean: VideoResponse?)
        fun onGetTempleteInfo(info: ArrayList<SeriaTempleteBean>?)
        fun onGetCircleList(info: ParentCircleListBean?)
    }

    interface Presenter : IPresenter {
        fun getTempleteInfo()
        fun getVideoList()
        fun getCircleList(pageNum: Int, pageSize: Int)
    }
}
