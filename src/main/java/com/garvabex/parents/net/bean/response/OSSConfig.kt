package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getOssToken; no caller reads a field of it yet.
 */
class OSSConfig
