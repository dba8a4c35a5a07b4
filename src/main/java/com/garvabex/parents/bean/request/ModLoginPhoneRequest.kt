/*
 * Same shape as ModChildAccount, except verifyCode is a String; userId defaults from UserManager.
 */
package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager

data class ModLoginPhoneRequest(val userId: Int = UserManager.instance.getUid(), val phoneNumber: String, val verifyCode: String)
