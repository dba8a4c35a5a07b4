/*
 * Opens the /order/sign_up_success page by handing the caller's params unchanged to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 报名成功: /order/sign_up_success (orderNumber)
 */
class OrderPaySuccessRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/order/sign_up_success", params)
    }
}
