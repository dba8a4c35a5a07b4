/*
 * Bundles a token, user info and a WeiXin binding flag together.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.UserInfoBean
data class SetPsdResponse(
    val isBindingWeiXin: Boolean,
    val token: String,
    val userInfo: UserInfoBean
)
