/*
 * Value holder where every field is nullable and defaults to null.
 */
package com.garvabex.parents.bean.request

data class SetLoginPsdRequest(val userId:Int?=null,val phoneNumber :String?=null,val verifyCode:String?=null,val password:String?=null)
