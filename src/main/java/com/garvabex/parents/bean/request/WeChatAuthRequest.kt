/*
 * Holds a required code; account defaults to empty and openType to "1".
 */
package com.garvabex.parents.bean.request

data class WeChatAuthRequest(val account:String="",val code:String,val openType:String="1")
