/*
 * Reports whether a share succeeded; errMsg defaults to empty when none is given.
 */
package com.garvabex.parents.net.bean.event
data class WeiChatShareEvent(
    val isSuccess: Boolean,
    val errMsg: String = ""
)
