/*
 * Immutable value pairing a required user id and verification code with an optional phone number
 * and country fields.
 */
package com.garvabex.parents.net.bean.request

/**
 * Unless given, isUnboundOldWx stays false and openType is "2".
 */
data class PhoneVerifyCodeAuth(
    val userId:Int,
    val phoneNumber: String? =null,
    val verifyCode: String,
    val isUnboundOldWx: Boolean = false,
    val openType: String = "2",
    val countryCode: String? = null,
    val countryIso: String? = null,
)
