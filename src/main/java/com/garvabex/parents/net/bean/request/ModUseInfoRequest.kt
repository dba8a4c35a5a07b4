/*
 * Updates a user's account, with avatar and wxname optional and defaulting to empty; userId
 * defaults from UserManager.
 */
package com.garvabex.parents.net.bean.request

import com.garvabex.parents.base.user.UserManager

data class ModUseInfoRequest(val userId: Int = UserManager.instance.getUid(), val account: String, val avatar: String = "",  val wxname: String = "")
