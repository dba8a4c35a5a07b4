package com.garvabex.parents.router

import android.app.Activity
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.base.user.LoginManager

/**
 * 在线客服 (online-service://): customer service chat for a logged-in user; logged out, the login
 * dialog first.
 */
class OnLineServiceRouter(private val activity: Activity?) : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        if (!LoginManager.getInstance().isLogin()) {
            LoginRouter(activity).push(null)
            return
        }
        AppParamsImpl.get().customerService.sobot()
    }
}
