/*
 * Pairs a token string with a Long timestamp as one immutable value.
 */
package com.garvabex.parents.net.bean.response
data class TokenBean(
    val token: String,
    val timestamp: Long
)
