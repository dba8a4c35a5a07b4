/*
 * Opens the /order/confirm page, forwarding the caller's params unchanged.
 */
package com.garvabex.parents.router

/**
 * 填写订单: /order/confirm (params)
 */
class OrderConfirmRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/order/confirm", params)
    }
}
