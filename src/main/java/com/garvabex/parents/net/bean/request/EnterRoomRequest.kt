package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.enterRoom: the class, the IM user ("student:<userId>") and the unit.
 */
data class EnterRoomRequest(val classId: Int, val user: String, val unitId: Int)
