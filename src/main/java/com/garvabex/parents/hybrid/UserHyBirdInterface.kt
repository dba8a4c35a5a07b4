/*
 * Default user-info handler for the bridge. It returns a fixed source tag, the current user id,
 * the login token and the account phone number, with state code 200.
 */
package com.garvabex.parents.hybrid

import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import org.json.JSONObject

interface UserHyBirdInterface : HyBirdInterface {

    /**
     * 获取用户信息
     */
    fun getUserInfo(): HybridResult {
        val jsonObject = JSONObject()
        // The from value is a fixed tag and is not read from any setting.
        jsonObject.put("from","pelvibex")
        jsonObject.put("userId", UserManager.instance.userId)
        jsonObject.put("token", LoginManager.instance.getLoginToken())
        jsonObject.put("phone",LoginManager.instance.getAccountPhoneNum())
        return HybridResult().apply {
            data = jsonObject
            stateCode=200
            LogUtils.e("--user info json ${UserManager.instance.userId}")
        }
    }
}
