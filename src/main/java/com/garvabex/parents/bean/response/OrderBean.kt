/*
 * Holds an order's amounts, discount, payment time and way, status and title, each as required
 * non-null text.
 */
package com.garvabex.parents.bean.response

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
    val title: String
)
