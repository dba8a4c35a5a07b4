/*
 * Carries a single boolean flag, isBindingWeiXin, and no other account fields.
 */
package com.garvabex.parents.net.bean.response
data class ModAccountResponse(val isBindingWeiXin: Boolean)
