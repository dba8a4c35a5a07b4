package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.msgReadStatus; no caller in the app builds one yet.
 */
class ImReadStatusRequest
