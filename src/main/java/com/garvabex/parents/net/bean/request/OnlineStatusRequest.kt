package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.getBusiOnlineStatus; no caller in the app builds one yet, so it carries no fields.
 */
class OnlineStatusRequest
