package com.garvabex.parents.net.bean.response

import com.garvabex.parents.net.bean.request.MsgBody
import java.io.Serializable

/**
 * One teacher-chat message. msgTime is in seconds. sendState is kept on the device: 1 sending,
 * 0 sent, -1 failed. msgId is null until the server accepts a message sent from here.
 */
data class IMMsgHistoryBean(
    var msgId: String?,
    val sender: String,
    val receiver: String,
    val direction: Int,
    val msgBody: MsgBody?,
    val msgTime: Long?,
    var sendState: Int?
) : Serializable
