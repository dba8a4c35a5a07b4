/*
 * Holds a user id and verify code; the phone number is optional and null by default.
 */
package com.garvabex.parents.bean.request

data class PhoneVerifyCodeAuth(val userId:Int,val phoneNumber :String? = null,val verifyCode:String,val isUnboundOldWx:Boolean=false,val openType:String="1")
