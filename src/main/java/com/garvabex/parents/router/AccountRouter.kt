/*
 * Opens the account management page, passing any params on as extras.
 */
package com.garvabex.parents.router

/**
 * 账号管理: /user/account
 */
class AccountRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/user/account", params)
    }
}
