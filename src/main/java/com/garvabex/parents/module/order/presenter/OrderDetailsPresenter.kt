/*
 * Fetches an order's details, its invoice state and its course info as three independent requests.
 * Each is wrapped by DataTransformUtil and tracked by addDisposable. Errors carry types 1, 2 and
 * 3, so the view can tell which request failed.
 */
package com.garvabex.parents.module.order.presenter

import com.garvabex.parents.module.order.contract.OrderDetailsContract
import com.garvabex.parents.pattern.BasePresenter
import com.garvabex.parents.rx.DataTransformUtil

class OrderDetailsPresenter : BasePresenter<OrderDetailsContract.View>(), OrderDetailsContract.Presenter {

    /**
     * 获取订单详情
     */
    override fun getOrderDetails(orderNumber: String, orderType: String) {
        // Arguments are passed by name, so their order here does not depend on the API method's
        // parameter order.
        val observable = DataTransformUtil.transformData(
            apiService.getOrderDetails(orderType = orderType, orderNumber = orderNumber)
        )
        // An empty response produces no callback, unlike getCourseInfo, which passes null.
        addDisposable(
            observable,
            { if (!it.isEmpty) view.onGetOrderDetailsSuccess(it.get()) },
            { errMsg, errCode -> view.onNetError(1, errMsg, errCode) }
        )
    }

    /**
     * 查询发票状态
     */
    override fun getInvoiceState(orderNumber: String, orderKind: String, isParentOrder: Boolean) {
        val observable = DataTransformUtil.transformData(
            apiService.getInvoiceState(orderNumber, orderKind, isParentOrder)
        )
        // As with the details, an empty invoice response is dropped without telling the view.
        addDisposable(
            observable,
            { if (!it.isEmpty) view.onGetInvoiceSuccess(it.get()) },
            { errMsg, errCode -> view.onNetError(2, errMsg, errCode) }
        )
    }

    /**
     * 获取订单对应的课程信息
     */
    override fun getCourseInfo(orderNumber: String) {
        val observable = DataTransformUtil.transformData(apiService.getCourseOrderInfo(orderNumber))
        // Empty results become null, so on success the view always hears back.
        addDisposable(
            observable,
            { view.onGetCourseInfo(if (it.isEmpty) null else it.get()) },
            { errMsg, errCode -> view.onNetError(3, errMsg, errCode) }
        )
    }
}
