package com.garvabex.parents.net.bean.response

/**
 * One entry of ApiService.experimentInfo; the lesson detail takes it but reads no field yet.
 */
class ExperimentInfoResponse
