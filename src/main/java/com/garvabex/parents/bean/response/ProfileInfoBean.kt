package com.garvabex.parents.bean.response

/**
 * All four nested objects are required; none is nullable or defaulted.
 */
data class ProfileInfoBean(
    val coin: Coin,
    val coupon: Coupon,
    val giftQuota: GiftQuota,
    val successInvited: SuccessInvited
)
