package com.garvabex.parents.net.bean.request

import java.io.Serializable

/**
 * The body of a teacher-chat message. contentType is "TXT", "IMG" or "AUDIO" and says which of
 * txtMsg, imgMsg and audioMsg is set.
 */
data class MsgBody(
    val contentType: String,
    val txtMsg: TxtMsg? = null,
    val imgMsg: ImgMsg? = null,
    val audioMsg: AudioMsg? = null,
    val extra: Extra? = null
) : Serializable

/** A text message. */
data class TxtMsg(val text: String) : Serializable

/** An image message: the uploaded image and its thumbnail. */
data class ImgMsg(val url: String?, val thumbUrl: String) : Serializable

/** A voice message: the uploaded file, its format and its length in milliseconds. */
data class AudioMsg(val url: String?, val format: String, val duration: Long) : Serializable
