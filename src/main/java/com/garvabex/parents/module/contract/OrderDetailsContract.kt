/*
 * Contract for a single order's page. Both presenter calls are keyed by the same order number: one
 * returns the order details and the other the invoice state, each through its own view callback.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.InvoiceBean
import com.garvabex.parents.bean.response.OrderDetailsBean

interface OrderDetailsContract {
    interface Presenter : IPresenter<View> {
        fun getOrderDetails(orderNumber: String)
        fun getInvoiceState(orderNumber: String)
    }

    interface View : IBaseView {
        fun onGetOrderDetailsSuccess(data: OrderDetailsBean)
        fun onGetInvoiceSuccess(data: InvoiceBean)
    }

}
