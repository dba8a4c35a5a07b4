package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getInitInfo; no caller reads a field of it yet.
 */
class InitResponse
