/*
 * Handles "User" messages: "login" opens the login dialog route, and the other methods report
 * login state to the page, either as a notification or as a callback reply.
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.router.RouterEnter
import android.webkit.WebView

import org.json.JSONObject

class UserReactController(activity: AppCompatActivity, contentObj: JSONObject, webView: WebView) :
    BaseReactController(activity, contentObj, webView) {

    override fun disPatchMessage() {
        super.disPatchMessage()
        when (messageMethod) {
            "login" -> {
                loginPage()
            }
            "logout" -> {
                notifyMessageToH5(JSONObject())
            }
            "loginSuccess" -> {
                // This is the same userId and token payload as "info" below; only the channel
                // differs, notify here and callback there.
                val obj = JSONObject()
                obj.put("userId", UserManager.instance.userInfo.id)
                obj.put("token", LoginManager.instance.getLoginToken())
                notifyMessageToH5(obj)
            }

            "info" -> {
                val obj = JSONObject()
                obj.put("userId", UserManager.instance.userInfo.id)
                obj.put("token", LoginManager.instance.getLoginToken())
                callbackMessageToH5(obj)
            }
        }
    }

    private fun loginPage() {
        // Opens the route with null extras; no field of the message is passed on.
        RouterEnter(activity).build("/app/login_dialog").push(null)
    }

}
