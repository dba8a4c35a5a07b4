package com.garvabex.parents.net.bean.response
/**
 * description : 用户地址列表信息类
 */
data class UserAddressBean(
    var city: String = "",
    var ctime: Long,
    var county: String = "",
    var detailAddress: String = "",
    var id: Int,
    var province: String = "",
    var receiverName: String = "",
    var receiverPhone: String = "",
    var userId: Int,
    var utime: Long
)
