/*
 * Bundles a Charge with its Order, both required, non-null values.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.Charge
import com.garvabex.parents.bean.response.Order
data class OrderResponse(
    val charge: Charge,
    val order: Order
)
