/*
 * Immutable record of a receiver, region, detail address, order number and child name, with a
 * default for every field so it can be built with no arguments.
 */
package com.garvabex.parents.bean.response

import com.garvabex.parents.base.user.UserManager

/**
 * The userId default calls UserManager at each construction that omits it, so it takes the user id
 * current at that moment.
 */
data class MaterialAddressInfo(
    val receiverName: String = "",
    val receiverPhone: String = "",
    val province: String = "",
    val city: String = "",
    val county: String = "",
    val detailAddress: String = "",
    val materialObjectOrderNumber: String = "",
    val userId: Int = UserManager.Companion.get().giveMeUserId(),
    val childName: String = ""
)
