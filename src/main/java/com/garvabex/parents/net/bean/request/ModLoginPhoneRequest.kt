/*
 * Immutable value carrying a phone number, a verification code and optional country fields.
 */
package com.garvabex.parents.net.bean.request

import com.garvabex.parents.base.user.UserManager

/**
 * Omitting userId reads UserManager.instance.userId anew at each construction.
 */
data class ModLoginPhoneRequest(
    val userId: Int = UserManager.instance.userId,
    val phoneNumber: String,
    val verifyCode: String,
    val countryCode: String? = null,
    val countryIso: String? = null
)
