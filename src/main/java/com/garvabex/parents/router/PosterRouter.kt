package com.garvabex.parents.router

/**
 * 海报列表: /user/posterlist (bridgeId, session, entrance)
 */
class PosterRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/user/posterlist", params)
    }
}
