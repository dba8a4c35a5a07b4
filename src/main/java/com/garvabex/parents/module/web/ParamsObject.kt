/*
 * Receives JSON text from the page's JavaScript through postMessage and hands each message to the
 * controller named by its "scope" field. Each controller does all its work in its constructor, so
 * the instance is created only for that effect and then dropped.
 */
package com.garvabex.parents.module.web

import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.webkit.JavascriptInterface

import com.garvabex.parents.react.AnalyticsReactController
import com.garvabex.parents.react.DeviceReactController
import com.garvabex.parents.react.NotificationReactController
import com.garvabex.parents.react.OrderReactController
import com.garvabex.parents.react.UserReactController
import com.garvabex.parents.react.ViewReactController
import android.webkit.WebView

import org.json.JSONObject

class ParamsObject(val activity: AppCompatActivity,val webview:WebView) {

    @JavascriptInterface
    fun postMessage(content:String){
        Log.e("any-message_get",content)
        val data=JSONObject(content)
        // Bridge methods are not called on the main thread, and the controllers open dialogs,
        // routes and toasts and can finish the activity, so dispatch is posted to the UI thread;
        // parsing above still runs on the bridge thread.
        activity.runOnUiThread {
            // A missing scope becomes "", and like any unlisted scope it matches no branch, so the
            // message is ignored.
            val scope=if(data.has("scope")) data.getString("scope") else ""
            when(scope){
                "View"->{
                    ViewReactController(activity,data,webview)
                }
                "User"->{
                    UserReactController(activity,data,webview)
                }
                "Analytics"->{
                    AnalyticsReactController(activity,data,webview)
                }
                "Order"->{
                    OrderReactController(activity,data,webview)
                }
                "Notification"->{
                    NotificationReactController(activity,data,webview)
                }
                "Device"->{
                    DeviceReactController(activity,data,webview)
                }
            }
        }
    }
}
