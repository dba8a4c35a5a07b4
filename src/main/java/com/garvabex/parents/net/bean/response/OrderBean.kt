/*
 * Carries one order's amounts, payment details, status and title as strings; orderType, orderKind
 * and isParentOrder are the only nullable fields.
 */
package com.garvabex.parents.net.bean.response

data class OrderBean(
        val amount: String,
        val couponAmount: String,
        val discountAmount: String,
        val discountType: String,
        val orderNumber: String,
        val originAmount: String,
        val payTime: String,
        val payWay: String,
        val status: String,
        val title: String,
        val orderType: String?,
        val orderKind: String?,
        val isParentOrder: Boolean?//是否家长订单
)
