/*
 * Bundles coin, coupon, gift quota and invitation data into one response; Coupon resolves from
 * this package, the rest are imported.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.Coin
import com.garvabex.parents.bean.response.GiftQuota
import com.garvabex.parents.bean.response.SuccessInvited
data class ProfileInfoBean(
    val coin: Coin,
    val coupon: Coupon,
    val giftQuota: GiftQuota,
    val successInvited: SuccessInvited
)
