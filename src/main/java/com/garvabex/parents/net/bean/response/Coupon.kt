/*
 * Holds coupon data; the amount prints as amount/100 by integer division, so 250 gives "2" and
 * null gives "0".
 */
package com.garvabex.parents.net.bean.response

data class Coupon(
    val amount: Int?,//金额
    val name: String,//优惠券名称
    val url: String,//链接地址
    val count:Int?//数量
){
    fun getCouponAmount():String {
        return if(amount == null){
            "0"
        }else{
            "${amount/100}"
        }
    }
}
