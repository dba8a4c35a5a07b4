/*
 * Holds an account's phoneNumber, weiXinUnionId and phoneCode, which defaults to "86".
 */
package com.garvabex.parents.net.bean.response

data class AccountBean(
    val phoneNumber: String,
    val weiXinUnionId: String,
    val phoneCode: String = "86"
)
