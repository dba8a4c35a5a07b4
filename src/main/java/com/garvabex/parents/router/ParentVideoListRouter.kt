/*
 * Opens the /video/parent_class page by forwarding the caller's params to the inherited navigate.
 */
package com.garvabex.parents.router

/**
 * 家长课堂列表: /video/parent_class
 */
class ParentVideoListRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/video/parent_class", params)
    }
}
