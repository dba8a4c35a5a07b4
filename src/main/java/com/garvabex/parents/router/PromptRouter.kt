/*
 * Opens the /course/prompt page, forwarding the caller's params unchanged.
 */
package com.garvabex.parents.router

/**
 * 提醒季: /course/prompt
 */
class PromptRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/prompt", params)
    }
}
