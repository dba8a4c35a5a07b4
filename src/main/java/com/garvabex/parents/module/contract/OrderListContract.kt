/*
 * Contract for the order list, where getOrderList takes no arguments and its result arrives as a
 * list of OrderBean.
 */
package com.garvabex.parents.module.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.bean.response.OrderBean

interface OrderListContract {
    interface Presenter : IPresenter<View> {
        fun getOrderList()
    }

    interface View : IBaseView {
        fun onGetOrderListSuccess(data: List<OrderBean>)
    }

}
