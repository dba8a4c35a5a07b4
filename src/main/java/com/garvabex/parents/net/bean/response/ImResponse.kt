package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName

/**
 * Wraps one SendResult, which the server names "SendResult".
 */
data class ImResponse(
    @SerializedName("SendResult") val sendResult: SendResult
)

/** The id the server gave a sent message. */
data class SendResult(val msgId: String)
