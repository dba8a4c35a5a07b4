/*
 * Loads the order list and always answers success with a list, using an empty one when the
 * response is empty; failures are reported as error type 1.
 */
package com.garvabex.parents.module.order.presenter

import com.garvabex.parents.module.order.contract.OrderListContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class OrderListPresenter : BasePresenter<OrderListContract.View>(), OrderListContract.Presenter {

    /**
     * 获取订单列表
     */
    override fun getOrderList() {
        val observable = DataTransformUtil.transformData(apiService.getOrderList())
        // Using emptyList keeps the callback argument non-null, so the view just shows no rows.
        addDisposable(
            observable,
            { view.onGetOrderListSuccess(if (it.isEmpty) emptyList() else it.get()) },
            { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }
}
