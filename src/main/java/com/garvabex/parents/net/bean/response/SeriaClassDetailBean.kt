package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getSerailDetail; no caller reads a field of it yet.
 */
class SeriaClassDetailBean
