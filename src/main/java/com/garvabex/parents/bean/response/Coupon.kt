/*
 * Immutable holder of amount, name and url; equality compares all three.
 */
package com.garvabex.parents.bean.response

data class Coupon(
    val amount: Int,
    val name: String,
    val url: String
)
