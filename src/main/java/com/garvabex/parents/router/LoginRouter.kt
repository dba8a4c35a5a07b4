package com.garvabex.parents.router

import android.app.Activity
import com.garvabex.parents.dialog.LoginDialog

/**
 * 登录页面弹窗版 (/app/login_dialog): the login dialog over the given activity. Without an
 * activity there is nothing to show a dialog on, so the login page opens instead.
 */
class LoginRouter(private val activity: Activity?) : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        if (activity == null || activity.isFinishing) {
            LoginActivityRouter().push(params)
        } else {
            LoginDialog(activity).show()
        }
    }
}
