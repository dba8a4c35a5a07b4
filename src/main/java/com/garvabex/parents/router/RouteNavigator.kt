package com.garvabex.parents.router

import android.app.Activity

/**
 * Opens a route-table path from an activity: build(path), then navigate(params). Paths that the
 * route tables don't hold go to IllegalRouter. App urls in other forms go through RouterEnter.
 */
class RouteNavigator(private val activity: Activity?) {

    private var path: String = ""

    fun build(path: String): RouteNavigator {
        this.path = path
        return this
    }

    fun navigate(params: HashMap<String, Any>? = null) {
        if (path.isEmpty()) {
            IllegalRouter("跳转页面为空", path).push(params)
        } else {
            CommonRouter(path, activity).push(params)
        }
    }
}
