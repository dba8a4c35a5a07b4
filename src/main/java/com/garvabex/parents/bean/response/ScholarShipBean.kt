package com.garvabex.parents.bean.response

/**
 * 优惠券
 */
data class ScholarShipBean(
    val count: Int,
    val expireCoupons: List<ExpireCoupon>,
    val expiredAmount: Int,
    val invalidAmount: Int,
    val list: List<ExpireCoupon>,
    val totalAmount: Int,
    val invalidCoupons: List<ExpireCoupon>,
    val unuseCoupons: List<ExpireCoupon>,
    val useCoupons: List<ExpireCoupon>,
    val unusedAmount: Int,
    val usedAmount: Int
)
