/*
 * Immutable record of one message: recipient and task ids, title and text, send time, per-platform
 * link URLs, and several categories stored as plain integer codes.
 */
package com.garvabex.parents.net.bean.response
data class MessageBean(
    val userId: Int,
    val taskId: Int,
    val name: String,
    val channel: Int,
    val content: String,
    val status: Int,
    val sendTime: Long,
    val messageType: String,
    val reachType: Int,
    val jumpType: Int,
    val purposeType: Int,
    val pushType: Int,
    val androidUrl: String,
    val iosUrl: String,
    val title: String,
    val reason: String,
    val url: String
)
