/*
 * One chat message; a null or empty userName shows content without a name prefix.
 */
package com.garvabex.parents.module.live.bean

data class ChatItemBean(val msgId: Int, val status: Int, val userId: Int, var userName: String?, val content: String)
