package com.garvabex.parents.router

import android.app.Activity

/**
 * 登录页面-推送弹窗: /app/login_push, started from the given activity when there is one.
 */
class LoginPushActivityRouter(private val activity: Activity?) : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/app/login_push", params, activity)
    }
}
