/*
 * Opens /child/profile/mod_nickname either plainly or, through the activity overload, for a
 * result.
 */
package com.garvabex.parents.router

import android.app.Activity

/**
 * 修改孩子昵称: /child/profile/mod_nickname (nickname)
 */
class ModChildNickNameRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_nickname", params)
    }

    /**
     * Replaces RouterAble's default, which would ignore activity and requestCode, so the calling
     * activity gets the result.
     */
    override fun push(activity: Activity, requestCode: Int, params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_nickname", params, activity, requestCode = requestCode)
    }
}
