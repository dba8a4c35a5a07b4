package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.enterRoom: the chat room of the lesson.
 */
data class EnterRoomResponse(val roomId: String)
