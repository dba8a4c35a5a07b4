package com.garvabex.parents.net.bean.response

/**
 * The teacher of a class (ApiService.getTeacherInfoByClassId).
 */
data class NewTeacherInfo(val id: Int, val avatarUrl: String, val nickName: String)
