package com.garvabex.parents.react

import android.support.v7.app.AppCompatActivity

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.router.RouterEnter
import com.tencent.smtt.sdk.WebView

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
                val obj = JSONObject()
                obj.put("userId", CustomApplication.userInfo.id)
                obj.put("token", CustomApplication.token)
                notifyMessageToH5(obj)
            }

            "info" -> {
                val obj = JSONObject()
                obj.put("userId", CustomApplication.userInfo.id)
                obj.put("token", CustomApplication.token)
                callbackMessageToH5(obj)
            }
        }
    }

    private fun loginPage() {
        RouterEnter(activity).build("/app/login_dialog").push(null)
    }

}
