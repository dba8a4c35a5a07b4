/*
 * Wraps a nullable list of chat messages, so callers must handle null.
 */
package com.garvabex.parents.module.live.bean

data class ChatListBean(val commentList: List<ChatItemBean>?)
