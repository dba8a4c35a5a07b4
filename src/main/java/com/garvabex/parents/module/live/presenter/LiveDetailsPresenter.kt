/*
 * Carries out the live-room requests through apiService and sends each result to the bound view.
 * Every response first goes through DataTransformUtil.transformData. Most methods then register
 * the stream with addDisposable, with one handler for success and one for failure. A success
 * payload goes to the matching view callback. A failure goes to view.onNetError with a fixed code
 * from 1 to 5, so the view's single error handler can tell which request failed.
 */
package com.garvabex.parents.module.live.presenter

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.live.bean.ChatListBean
import com.garvabex.parents.module.live.bean.IMTokenBean
import com.garvabex.parents.module.live.bean.LiveDetailsBean
import com.garvabex.parents.module.live.bean.ReportLiveBean
import com.garvabex.parents.module.live.bean.SendMessageRequest
import com.garvabex.parents.module.live.contract.LiveDetailsContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.rx.DataTransformUtil

import io.reactivex.Observable

class LiveDetailsPresenter: BasePresenter<LiveDetailsContract.View>(), LiveDetailsContract.Presenter{
    /**
     * 进入直播间
     */
    override fun getLiveDetails(liveId: Int) {
        val observable = DataTransformUtil.transformData(apiService.enterLive(liveId))
        addDisposable(
                observable, {
            view.onGetLiveDetailsSuccess(it.get())
        }, { errMsg, errCode ->
            view.onNetError(1, errMsg, errCode)
        }
        )
    }

    /**
     * 退出直播间  不处理失败和错误
     */
    override fun exitLive(liveId: Int) {
        // The stream is not passed to addDisposable, and both handlers are empty, so the result
        // and any error are thrown away once the request has been switched back to the main
        // thread.
        DataTransformUtil.transformData(apiService.exitLive(liveId))
            .compose(RxTransform.executor2main())
            .subscribe({}, {})
    }

    /**
     * 举报直播
     */
    override fun reportLive(reportType: Int,liveId: Int) {
        val observable = DataTransformUtil.transformData(apiService.reportLive(reportType,liveId))
        addDisposable(
            observable, {
                view.onReportSuccess()
            }, { errMsg, errCode ->
                view.onNetError(2, errMsg, errCode)
            }
        )
    }

    /**
     * 发送直播间聊天消息
     */
    override fun sendChatMessage(liveId: Int,message: String) {

        // The sender ID and display name are read from the UserManager singleton each time a
        // message is sent. The name may be null, since SendMessageRequest.userName accepts null.
        val sendMessageRequest = SendMessageRequest(liveId,UserManager.getInstance().userId,UserManager.getInstance().userInfo.showName, message)

        val observable = DataTransformUtil.transformData(apiService.sendLiveChat(sendMessageRequest))
        addDisposable(
            observable, {
                // The server's reply goes to onSendSuccess, typed as a ReportLiveBean.
                view.onSendSuccess(it.get())
            }, { errMsg, errCode ->
                view.onNetError(3, errMsg, errCode)
            }
        )
    }

    /**
     * 拉取历史聊天记录
     */
    override fun getChatHistory(liveId: Int) {
        val observable = DataTransformUtil.transformData(apiService.getLiveChatHistory(liveId))
        addDisposable(
            observable, {
                view.onGetLiveChatHistorySuccess(it.get())
            }, { errMsg, errCode ->
                view.onNetError(4, errMsg, errCode)
            }
        )
    }

    /**
     * 获取IM的Token
     */
    override fun getLiveIMToken() {
        val observable = DataTransformUtil.transformData(apiService.getLiveIMToken())
        addDisposable(
            observable, {
                view.onIMTokenSuccess(it.get())
            }, { errMsg, errCode ->
                view.onNetError(5, errMsg, errCode)
            }
        )
    }
}
