package com.garvabex.parents.router

/**
 * 制作海报: /user/create_poster (posterDetail, currentPosterIndex, bridgeId, posterGroupId, session, entrance)
 */
class CreatePoster : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/user/create_poster", params)
    }
}
