package com.garvabex.parents.router

import android.app.Activity

/**
 * Opens the page whose path is the url itself, with the pushed params, from the activity when
 * one is given.
 */
class CommonRouter(private val url: String, private val activity: Activity? = null) : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate(url, params, activity)
    }
}
