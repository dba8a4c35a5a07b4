/*
 * Holds the isBindingWeiXin flag and a token, which defaults to empty when omitted.
 */
package com.garvabex.parents.bean.response

data class PhoneGetVerfiCode(
        val isBindingWeiXin: Boolean,
        val token: String = ""
) {

}
