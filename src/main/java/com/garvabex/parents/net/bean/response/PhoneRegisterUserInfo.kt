/*
 * Phone registration response body that carries only the user id.
 */
package com.garvabex.parents.net.bean.response
data class PhoneRegisterUserInfo(
    val userId: Int
)
