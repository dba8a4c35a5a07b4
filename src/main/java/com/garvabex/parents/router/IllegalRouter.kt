package com.garvabex.parents.router

import com.garvabex.parents.utils.LogUtils

/**
 * Stands for a url that opens no page (empty, unknown, or handled while building, as a mini
 * program): pushing it only logs why.
 */
open class IllegalRouter(val msg: String, val url: String) : CommonRouterAble() {

    override fun push(params: HashMap<String, Any>?) {
        LogUtils.e("RouterEnter", "$msg: $url $params")
    }
}
