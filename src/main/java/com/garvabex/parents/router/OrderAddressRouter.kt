/*
 * Opens the /order/address page, passing the caller's params unchanged to the inherited navigate.
 */
package com.garvabex.parents.router

/**
 * 地址列表: /order/address (select_address_*)
 */
class OrderAddressRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/order/address", params)
    }
}
