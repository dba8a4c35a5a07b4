/*
 * Bundles a user's profile with coupon and gift-course visibility flags and timestamps in one
 * Serializable value.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

/**
 * Java serialization also writes user, so UserInfoBean must itself be Serializable or writing
 * throws NotSerializableException.
 */
data class MineInfoBean(
    val couponRecentTime: Long,
    val giftCourseRecentTime: Long,
    val giftCourseType: String,
    val hasBaseClass: Boolean,
    val showCoupon: Boolean,
    val showGiftCourse: Boolean,
    val user: UserInfoBean
) : Serializable
