/*
 * Loads IM message history for a request and passes it to the IMMsgHistoryContract view, or null
 * when the unwrapped result is empty.
 */
package com.garvabex.parents.module.ide.presenter

import com.garvabex.impanel.messagelist.contract.IMMsgHistoryContract
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.net.bean.request.IMMsgHistoryRequest
import com.garvabex.parents.pattern.BasePresenter

class IMMsgHistoryPresenter : BasePresenter<IMMsgHistoryContract.View>(), IMMsgHistoryContract.Presenter {
    override fun getIMMsgHistoryList(imMsgHistoryRequest: IMMsgHistoryRequest) {
        val observable = DataTransformUtil.transformData(apiService.getIMMsgHistoryList(imMsgHistoryRequest))
        addDisposable(observable, {
            if (it.isEmpty()) {
                view.onGetMsgHistory(null)
            } else {
                view.onGetMsgHistory(it.get())
            }
        }, { msg, code ->
            view.onNetError(1, msg, code)
        })
    }
}
