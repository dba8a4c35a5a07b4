/*
 * Opens the /course/review page, passing the caller's params unchanged.
 */
package com.garvabex.parents.router

/**
 * 写评价: /course/review (sequeue)
 */
class ReviewRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/review", params)
    }
}
