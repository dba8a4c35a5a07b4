/*
 * Pairs a phone number with a password, and both country fields may stay null.
 */
package com.garvabex.parents.net.bean.request

data class PhoneAuthRequest(
    val phoneNumber: String,
    val password: String,
    val countryCode: String? = null,
    val countryIso: String? = null
)
