/*
 * Value holder for a new phone number, password and Int verify code; userId defaults to
 * UserManager's current id, read each time an instance is built without one.
 */
package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager

data class SetChildAccount(val userId:Int =UserManager.instance.getUserId(),
                           val newPhoneNumber:String ="",
                           val password:String ="",
                           val verifyCode:Int)
