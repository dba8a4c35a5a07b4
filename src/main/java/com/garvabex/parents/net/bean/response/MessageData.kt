package com.garvabex.parents.net.bean.response
/**
 * Pairs a list of MessageBean items with a count; nothing here requires count to equal
 * result.size.
 */
data class MessageData(val result: List<MessageBean>, val count: Int)
