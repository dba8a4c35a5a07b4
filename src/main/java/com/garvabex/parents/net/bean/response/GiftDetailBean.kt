/*
 * Mutable data class whose non-null properties lack defaults, so each must be supplied;
 * reassigning any property changes its equals and hashCode results.
 */
package com.garvabex.parents.net.bean.response
data class GiftDetailBean(
    var addressCount: Int,
    var comment: String,
    var content: String,
    var creatorStaffId: String,
    var creatorStaffName: String,
    var ctime: String,
    var id: Int,
    var inventoryCount: Int,
    var price: Int,
    var typeId: Int,
    var typeName: String,
    var giftStatus: Int,
    var utime: String,
    var needName: Int,
    var thumbnail: String
)
