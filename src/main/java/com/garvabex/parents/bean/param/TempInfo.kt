/*
 * Serializable bundle of user info, a token and two phone-binding flags; serializing it also
 * requires UserInfoBean to be Serializable.
 */
package com.garvabex.parents.bean.param

import com.garvabex.parents.bean.response.UserInfoBean
import java.io.Serializable

data class TempInfo(
    val userInfo: UserInfoBean,
    val token: String,
    val isBindingOtherPhoneNumber: Boolean,
    val isBindingPhoneNumber: Boolean
) : Serializable {

}
