package com.garvabex.parents.hybrid

import android.webkit.WebView
import org.json.JSONObject

/**
 * 通知接口: a page's notification goes to every open web page as window.htp.notify.
 */
interface NotificationHyBirdInterface : HyBirdInterface {

    fun notifyH5(messageId: String, messageMethod: String, messageScope: String, messageParams: JSONObject, webView: WebView): HybridResult {
        LoadWebJsController.notifyMessageToH5(messageId, messageMethod, messageScope, messageParams, HyBirdStateConstant.STATE_OK, webView)
        return initSuccessDefaultJsResult()
    }
}
