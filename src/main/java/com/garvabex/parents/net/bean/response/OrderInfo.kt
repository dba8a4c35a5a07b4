package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getClassType; no caller reads a field of it yet.
 */
class OrderInfo
