/*
 * Declares the order details contract with three presenter requests and three view callbacks. It
 * covers order details by number and type, invoice state by number, kind and parent-order flag,
 * and course info by number, which may be null.
 */
package com.garvabex.parents.module.order.contract

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.CourseOrderInfo
import com.garvabex.parents.net.bean.response.InvoiceBean
import com.garvabex.parents.net.bean.response.OrderDetailsBean

interface OrderDetailsContract {

    interface View : IBaseView {
        fun onGetOrderDetailsSuccess(data: OrderDetailsBean)
        fun onGetInvoiceSuccess(data: InvoiceBean)
        fun onGetCourseInfo(info: CourseOrderInfo?)
    }

    interface Presenter : IPresenter {
        fun getOrderDetails(orderNumber: String, orderType: String)
        fun getInvoiceState(orderNumber: String, orderKind: String, isParentOrder: Boolean)
        fun getCourseInfo(orderNumber: String)
    }
}
