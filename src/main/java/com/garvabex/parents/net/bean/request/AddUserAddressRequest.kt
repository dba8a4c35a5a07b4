/*
 * Collects a recipient's name, phone and province, city, county and detail address for one giftId.
 */
package com.garvabex.parents.net.bean.request

import com.garvabex.parents.base.user.UserManager

/**
 * Properties are var, so callers can change them after construction; userId comes last, letting
 * the seven address fields be passed positionally while it defaults from UserManager at each
 * construction.
 */
data class AddUserAddressRequest(var giftId: Int,
                                 var receiverName: String,
                                 var receiverPhone: String,
                                 var province: String,
                                 var city: String,
                                 var county: String,
                                 var detailAddress: String,
                                 var userId: Int = UserManager.instance.getUid())
