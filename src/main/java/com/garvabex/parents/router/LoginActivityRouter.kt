/*
 * Opens the /app/login page, passing the caller's params unchanged to the inherited navigate.
 */
package com.garvabex.parents.router

/**
 * 登录页面: /app/login (accountPhone, enterType)
 */
class LoginActivityRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/app/login", params)
    }
}
