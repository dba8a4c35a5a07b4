/*
 * Has the same ten text fields as OrderBean, but as a separate data class it never equals an
 * OrderBean.
 */
package com.garvabex.parents.bean.response

data class OrderDetailsBean(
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
