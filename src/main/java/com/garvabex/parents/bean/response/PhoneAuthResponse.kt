package com.garvabex.parents.bean.response

/**
 * Carries the token, the user profile, and whether WeChat binding and a password exist.
 */
data class PhoneAuthResponse(
    val isBindingWeiXin: Boolean,
    val isSetPassword: Boolean,
    val token: String,
    val userInfo: UserInfoBean
)
