/*
 * Declares the order list contract: one presenter request with no arguments and one view callback
 * that takes a list of OrderBean.
 */
package com.garvabex.parents.module.order.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.OrderBean

interface OrderListContract {

    interface View : IBaseView {
        fun onGetOrderListSuccess(data: List<OrderBean>)
    }

    interface Presenter : IPresenter {
        fun getOrderList()
    }
}
