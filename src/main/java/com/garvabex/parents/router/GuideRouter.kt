/*
 * Opens the /app/guide page, forwarding whatever params the caller gives.
 */
package com.garvabex.parents.router

/**
 * 孩子信息引导: /app/guide
 */
class GuideRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/app/guide", params)
    }
}
