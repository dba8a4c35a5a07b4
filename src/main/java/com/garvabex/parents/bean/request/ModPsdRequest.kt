/*
 * Holds a secret and an integer verification code; unlike the other requests here, userId has no
 * default and must always be supplied.
 */
package com.garvabex.parents.bean.request

data class ModPsdRequest(val secret: String = "", val userId: Int, val verifyCode: Int)
