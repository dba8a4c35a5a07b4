/*
 * Opens the online hint page, passing any params on as extras.
 */
package com.garvabex.parents.router

/**
 * 在线提示: /online/hint
 */
class AssitHintRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/online/hint", params)
    }
}
