package com.garvabex.parents.net.bean.request

/**
 * Request body of ApiService.getInitInfo; no caller in the app builds one yet, so it carries no fields.
 */
class InitRequest
