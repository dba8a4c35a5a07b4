/*
 * Handles "Notification" messages: "post" broadcasts the params on EventBus, while "shareCallback"
 * and "send" echo them to the page through the notify channel.
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.bean.event.NotificationEvent
import android.webkit.WebView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NotificationReactController(
    activity: AppCompatActivity,
    contentObj: JSONObject,
    webView: WebView
) : BaseReactController(activity, contentObj, webView) {
    override fun disPatchMessage() {
        super.disPatchMessage()
        val jsonObject=params.getJSONObject("params")
        when(messageMethod){
            "post"->{
                EventBus.getDefault().post(NotificationEvent(jsonObject))
            }
            "shareCallback"->{
                notifyMessageToH5(jsonObject)
            }
            "send"->{
                // The method is renamed before notifying, so a "send" message reaches the page as
                // a "post" notification with the same id.
                messageMethod="post"
                notifyMessageToH5(jsonObject)
            }
        }
    }
}
