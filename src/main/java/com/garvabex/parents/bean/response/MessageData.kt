package com.garvabex.parents.bean.response

/**
 * Nothing ties count to result.size, so the two values can differ.
 */
data class MessageData(val result: List<MessageBean>, val count: Int)
