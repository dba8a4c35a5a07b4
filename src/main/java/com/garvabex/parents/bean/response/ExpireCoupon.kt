/*
 * Immutable data class holding one coupon record; its nineteen constructor properties drive the
 * generated equals, hashCode, toString and copy, and useTime is typed Any so it accepts any
 * non-null value.
 */
package com.garvabex.parents.bean.response

data class ExpireCoupon(
    val activityId: Int,
    val activityName: String,
    val amount: Int,
    val batchNo: String,
    val detail: String,
    val effectiveTime: Long,
    val expireTime: Long,
    val expireTimeString: String,
    val id: Int,
    val name: String,
    val orderId: Int,
    val price: String,
    val remind: Boolean,
    val remindTime: Long,
    val sendTime: Long,
    val sendTimeString: String,
    val status: String,
    val useTime: Any,
    val userCouponId: Int
)
