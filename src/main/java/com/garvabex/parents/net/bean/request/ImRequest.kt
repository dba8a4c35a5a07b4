package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.sendIMMsg: one message from the student to the teachers.
 */
data class ImRequest(
    val from: String,
    val to: Array<String>,
    val msgBody: MsgBody,
    val bizId: String,
    val appId: String
)
