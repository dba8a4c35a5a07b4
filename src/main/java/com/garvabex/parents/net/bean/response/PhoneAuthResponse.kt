/*
 * Phone-login result holding the token, user info, and WeiXin-binding and password-set flags.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.UserInfoBean
data class PhoneAuthResponse(
    val isBindingWeiXin: Boolean,
    val isSetPassword: Boolean,
    val token: String,
    val userInfo: UserInfoBean
)
