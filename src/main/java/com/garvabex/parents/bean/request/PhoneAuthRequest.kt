/*
 * Immutable value holder pairing a phone number with a password string.
 */
package com.garvabex.parents.bean.request

data class PhoneAuthRequest(val phoneNumber:String, val password:String)
