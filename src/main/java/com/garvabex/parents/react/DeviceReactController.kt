/*
 * Answers the "Device" method "info" by sending the app's version name back to the page under
 * "client_version" as a callback reply.
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.utils.AppHelper
import android.webkit.WebView

import org.json.JSONObject

class DeviceReactController(activity: AppCompatActivity, contentObj: JSONObject, webView: WebView):BaseReactController(activity, contentObj, webView) {

    override fun disPatchMessage() {
        super.disPatchMessage()
        when(messageMethod){
            "info"->{
                val obj=JSONObject()
                obj.put("client_version", AppHelper.getVerName(activity))
                callbackMessageToH5(obj)
            }
        }
    }


}
