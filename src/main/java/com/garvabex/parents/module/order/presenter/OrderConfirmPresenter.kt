/*
 * Implements order confirmation. Each call goes through DataTransformUtil and addDisposable, and
 * failures report distinct error types: 1 for creating an order and 2 for checking the result.
 */
package com.garvabex.parents.module.order.presenter

import com.garvabex.parents.module.order.contract.OrderConfirmContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil
import okhttp3.MediaType
import okhttp3.RequestBody

class OrderConfirmPresenter : BasePresenter<OrderConfirmContract.View>(), OrderConfirmContract.Presenter {

    /**
     * 发起订购：订单参数以 JSON 发送
     */
    override fun createOrder(orderJson: String) {
        // The string is sent unchanged as the JSON body, so the caller has to pass valid JSON.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderJson)
        val observable = DataTransformUtil.transformData(apiService.createOrder(body))
        // An empty successful response calls no view method here, while the result check below
        // passes null in that case.
        addDisposable(
            observable,
            { if (!it.isEmpty) view.onCreateOrderSuccess(it.get()) },
            { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }

    /**
     * 查询支付结果
     */
    override fun checkOrderResult(orderNumber: String) {
        val observable = DataTransformUtil.transformData(apiService.checkOrderResult(orderNumber))
        addDisposable(
            observable,
            { view.onCheckOrderResult(if (it.isEmpty) null else it.get()) },
            { errMsg, errCode -> view.onNetError(2, errMsg, errCode) }
        )
    }
}
