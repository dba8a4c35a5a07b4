/*
 * Event with an Int login state and an optional auth code, empty by default.
 */
package com.garvabex.parents.net.bean.event
data class LoginStateEvent(val loginState: Int, val authCode: String = "")
