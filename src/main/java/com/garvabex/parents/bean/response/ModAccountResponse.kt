package com.garvabex.parents.bean.response

/**
 * One non-null flag; equality and hashCode depend on it alone.
 */
data class ModAccountResponse(val isBindingWeiXin: Boolean)
