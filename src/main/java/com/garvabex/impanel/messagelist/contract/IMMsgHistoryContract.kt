/*
 * Pairs the view and presenter for the IM message history screen: the presenter's
 * getIMMsgHistoryList takes an IMMsgHistoryRequest, and the result goes back to the view's
 * onGetMsgHistory, where it may be null.
 */
package com.garvabex.impanel.messagelist.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.IMMsgHistoryRequest
import com.garvabex.parents.net.bean.response.IMMsgHistoryBeanList

interface IMMsgHistoryContract {
    interface View : IBaseView {
        //获取IM消息历史列表
        fun onGetMsgHistory(msgList: IMMsgHistoryBeanList?)
    }

    interface Presenter : IPresenter {
        //获取IM消息历史列表
        fun getIMMsgHistoryList(imMsgHistoryRequest: IMMsgHistoryRequest)
    }
}
