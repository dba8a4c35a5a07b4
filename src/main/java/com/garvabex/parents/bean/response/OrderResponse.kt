package com.garvabex.parents.bean.response

/**
 * Pairs a Charge with its Order, and both are non-null.
 */
data class OrderResponse(
    val charge: Charge,
    val order: Order
)
