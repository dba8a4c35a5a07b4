/*
 * Opens /web/pay, adding the url extra only when the map holds one; navigation happens even with a
 * null map.
 */
package com.garvabex.parents.router

import com.alibaba.android.arouter.launcher.ARouter

class WebPayRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        val aRouter = ARouter.getInstance().build("/web/pay")
        if (params!=null && params.containsKey("url")){
            aRouter.withString("url",params["url"] as String)
        }
        aRouter.navigation()
    }

}
