package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.getIMMsgHistoryList: one page of the messages between the student
 * and the teachers.
 */
data class IMMsgHistoryRequest(val from: String, val page: Int, val pageSize: Int, val to: Array<String>)
