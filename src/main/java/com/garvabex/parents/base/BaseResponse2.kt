/*
 * Pairs an integer error code with an optional, nullable error message.
 */
package com.garvabex.parents.base

data class BaseResponse2 (var errCode:Int,var errMsg:String?, )
