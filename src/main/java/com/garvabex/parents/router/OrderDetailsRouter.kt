/*
 * Forwards the four order fields from the parameter map to the order detail page through ARouter.
 * All four are required and cast directly, so a missing or wrongly typed value throws before
 * navigation.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter

/***
 *  orderNumber:订单号
 *  orderKind:订单类型：//试听订单：TrialClass,正式课订单：ActivityClass
 *  orderType:支付类型 已支付：Completed 待支付：Declare
 *  isParentOrder:是否是新订单
 * */
class OrderDetailsRouter : CommonRouterAble(){
    override fun push(params: HashMap<String, Any>?) {
      // A null map opens nothing.
      if(params==null)return
        ARouter.getInstance().build("/main/order_detail").withString("orderNumber",params.get("orderNumber") as String).withString("orderType",params.get("orderType") as String)
            .withString("orderKind",params.get("orderKind") as String).withBoolean("isParentOrder",params.get("isParentOrder") as Boolean).navigation()
    }
}
