/*
 * Carries a new phone number and a numeric verification code for a user, whose userId is taken
 * from UserManager when omitted.
 */
package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager

data class ModChildAccount(val userId: Int = UserManager.instance.getUid(), val newPhoneNumber: String, val verifyCode: Int)
