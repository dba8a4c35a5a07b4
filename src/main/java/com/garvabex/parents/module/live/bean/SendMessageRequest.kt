/*
 * Request body for posting one live-room chat message; the sender name may be null.
 */
package com.garvabex.parents.module.live.bean

data class SendMessageRequest(
    val liveId: Int,
    val userId: Int,
    val userName: String?,
    val content: String
)
