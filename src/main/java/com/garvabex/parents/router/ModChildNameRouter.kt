/*
 * Opens /child/profile/mod_name either plainly or, through the activity overload, for a result.
 */
package com.garvabex.parents.router

import android.app.Activity

/**
 * 修改孩子姓名: /child/profile/mod_name (name)
 */
class ModChildNameRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_name", params)
    }

    /**
     * Overrides RouterAble's default, which drops activity and requestCode, so the result reaches
     * the caller.
     */
    override fun push(activity: Activity, requestCode: Int, params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_name", params, activity, requestCode = requestCode)
    }
}
