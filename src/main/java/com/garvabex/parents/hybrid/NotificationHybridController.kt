/*
 * Routes a notification bridge message. Its method, scope and id are read from params, each
 * becoming an empty string when absent. post and send both go out through notifyH5 under the
 * method name post. shareCallback keeps its own method name. Any other method answers 404.
 */
package com.garvabex.parents.hybrid

import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject

/**
 * Notification scope: post/send and shareCallback reach every open web page as
 * window.htp.notify (send goes out as post).
 */
class NotificationHybridController(
    val activity: AppCompatActivity,
    val params: JSONObject,
    private val webView: WebView,
    private val notificationHyBirdInterface: NotificationHyBirdInterface
) : BaseHybridController {

    private val messageMethod: String = if (params.has("method")) params.getString("method") else ""
    private val messageScope: String = if (params.has("scope")) params.getString("scope") else ""
    private val messageId: String = if (params.has("id")) params.getString("id") else ""

    override fun disPatchMessage(): HybridResult {
        // A missing or non-object params field becomes an empty object, so notifyH5 always gets a
        // JSONObject.
        val messageParams = params.optJSONObject("params") ?: JSONObject()
        return when (messageMethod) {
            "post", "send" -> notificationHyBirdInterface.notifyH5(messageId, "post", messageScope, messageParams, webView)
            "shareCallback" -> notificationHyBirdInterface.notifyH5(messageId, messageMethod, messageScope, messageParams, webView)
            else -> notificationHyBirdInterface.initNotFundFunctionJsResult()
        }
    }
}
