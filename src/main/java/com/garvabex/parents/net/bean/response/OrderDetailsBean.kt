/*
 * Has the same ten non-null string fields as OrderBean, without orderType, orderKind or
 * isParentOrder.
 */
package com.garvabex.parents.net.bean.response

data class OrderDetailsBean (
        val amount: String,
        val couponAmount: String,
        val discountAmount: String,
        val discountType: String,
        val orderNumber: String,
        val originAmount: String,
        val payTime: String,
        val payWay: String,
        val status: String,
        val title: String
)
