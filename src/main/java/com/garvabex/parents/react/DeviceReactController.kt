package com.garvabex.parents.react

import android.support.v7.app.AppCompatActivity

import com.garvabex.parents.utils.AppHelper
import com.tencent.smtt.sdk.WebView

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
