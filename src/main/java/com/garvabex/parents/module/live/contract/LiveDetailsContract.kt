/*
 * Pairs a live-room screen with its presenter. Each presenter request has a matching success
 * callback on the view: enter the room, report it, send a chat message, load chat history or get
 * the IM token. Failures go to the onNetError callback that the view inherits from IBaseView.
 */
package com.garvabex.parents.module.live.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.module.live.bean.ChatListBean
import com.garvabex.parents.module.live.bean.IMTokenBean
import com.garvabex.parents.module.live.bean.LiveDetailsBean
import com.garvabex.parents.module.live.bean.ReportLiveBean

interface LiveDetailsContract{
    interface View: IBaseView {
        fun onGetLiveDetailsSuccess(data: LiveDetailsBean)
        fun onReportSuccess()
        /**
         * The result of sending a chat message arrives as a ReportLiveBean.
         */
        fun onSendSuccess(data: ReportLiveBean)
        fun onGetLiveChatHistorySuccess(data: ChatListBean)
        fun onIMTokenSuccess(data: IMTokenBean)
    }
    interface Presenter: IPresenter {
        fun getLiveDetails(liveId: Int)
        /**
         * This method has no view callback, so callers never learn whether exiting worked.
         */
        fun exitLive(liveId: Int)
        fun reportLive(reportType: Int, liveId: Int)
        fun sendChatMessage(liveId: Int, message: String)
        fun getChatHistory(liveId: Int)
        fun getLiveIMToken()
    }
}
