package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.systemTime; no caller reads a field of it yet.
 */
class SyetemTimeResponse
