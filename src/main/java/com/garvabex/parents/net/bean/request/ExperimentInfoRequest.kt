package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.experimentInfo: the class and the user.
 */
data class ExperimentInfoRequest(val classId: Int, val userId: Int)
