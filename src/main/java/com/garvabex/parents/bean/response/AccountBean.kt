/*
 * Holds a phone number and a weiXinUnionId string as one immutable value.
 */
package com.garvabex.parents.bean.response

data class AccountBean(val phoneNumber: String, val weiXinUnionId: String)
