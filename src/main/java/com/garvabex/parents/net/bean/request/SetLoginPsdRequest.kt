/*
 * Immutable value with six nullable fields, each defaulting to null, so callers set any subset by
 * name.
 */
package com.garvabex.parents.net.bean.request

data class SetLoginPsdRequest(val userId: Int? = null,
                              val phoneNumber: String? = null,
                              val verifyCode: String? = null,
                              val password: String? = null,
                              val region: String? = null,
                              val xcxcode: String? = null)
