/*
 * Wraps scope, method, id, result data and code in one JSON envelope and turns it into a
 * javascript: URL that calls window.htp.notify or window.htp.callback in the page. Notifications
 * go out as an EventBus event, and callbacks are loaded straight into the given WebView.
 */
package com.garvabex.parents.hybrid

import android.webkit.WebView
import com.garvabex.parents.utils.LogUtils
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LoadWebJsController {

    companion object {

        /**
         * 通知H5
         */
        fun notifyMessageToH5(messageId: String, messageMethod: String, messageScope: String, params: JSONObject, code: Int, webView: WebView) {
            val data = JSONObject().apply {
                put("scope", messageScope)
                put("method", messageMethod)
                put("id", messageId)
                // data is stored as its string form, so the page receives a JSON-encoded string
                // that it must parse again.
                put("data", params.toString())
                put("code", code)
            }
            LogUtils.e("any-message-notify",data.toString())
            val content: String = "javascript:window.htp.notify($data)"
            // The script runs only if some EventBus subscriber to WebNotifyEvent loads it.
            EventBus.getDefault().post(WebNotifyEvent(content))
        }


        /**
         * 回调接口
         */
        fun callbackMessageToH5(
            messageId: String,
            messageMethod: String,
            messageScope: String, params: JSONObject,
            code: Int,
            webView: WebView
        ) {

            val data = JSONObject().apply {
                put("id", messageId)
                put("method", messageMethod)
                put("scope", messageScope)
                put("data", params.toString())
                put("code", code)
            }
            LogUtils.e("any-message-callback",data.toString())
            val content: String = "javascript:window.htp.callback($data)"
            JSHookAop.loadUrl(webView, content)
            // The envelope is built the same way as in notifyMessageToH5, so the page reads both
            // kinds of message alike.
            webView.loadUrl(content)
        }
    }

}
