/*
 * Sends a code to bind for the current user, with openType defaulting to "1".
 */
package com.garvabex.parents.net.bean.request

import com.garvabex.parents.base.user.UserManager

data class BindWeiChatRequest(val userId: Int = UserManager.instance.getUid(), val code: String, val openType: String = "1")
