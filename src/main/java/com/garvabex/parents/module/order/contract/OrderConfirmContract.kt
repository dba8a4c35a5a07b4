/*
 * Declares the order confirmation contract: the presenter creates an order from a JSON string and
 * checks a result by order number. The view gets the created order, or a result that may be null.
 */
package com.garvabex.parents.module.order.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.OrderResponse
import com.garvabex.parents.net.bean.response.OrderResultBean

interface OrderConfirmContract {

    interface View : IBaseView {
        fun onCreateOrderSuccess(data: OrderResponse)
        fun onCheckOrderResult(data: OrderResultBean?)
    }

    interface Presenter : IPresenter {
        fun createOrder(orderJson: String)
        fun checkOrderResult(orderNumber: String)
    }
}
