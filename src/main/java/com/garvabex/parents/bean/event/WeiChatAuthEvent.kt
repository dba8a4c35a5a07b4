/*
 * Carries an authorization code plus an integer authType that defaults to zero.
 */
package com.garvabex.parents.bean.event

data class WeiChatAuthEvent(
    val authCode: String,
    val authType: Int = 0
)
