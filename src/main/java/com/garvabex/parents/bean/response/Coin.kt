/*
 * Immutable holder of an Int amount plus name and url strings.
 */
package com.garvabex.parents.bean.response

data class Coin(
    val amount: Int,
    val name: String,
    val url: String
)
