package com.garvabex.parents.net.bean.response

/**
 * Reply of ApiService.getRongIMToken (no envelope): the IM accounts of the user. loginData is a
 * JSON text whose "token" field signs in to the teacher chat.
 */
data class RongIMTokenBean(val data: List<ImInfo>)

/** One IM account of the user. */
data class ImInfo(val loginData: String)
