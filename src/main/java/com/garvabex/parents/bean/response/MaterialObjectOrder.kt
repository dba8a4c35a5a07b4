/*
 * Immutable value holding one order's id, voucher number, order number and integer status code.
 */
package com.garvabex.parents.bean.response

data class MaterialObjectOrder(
    val id: Int,
    val voucherNumber: String,
    val materialObjectOrderNumber: String,
    val materialObjectOrderStatus: Int
)
