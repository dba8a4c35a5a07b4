/*
 * Handles messages with scope "Analytics": it returns the application session to the page, or it
 * forwards a tracking event to StatisticsUtil.
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.statistic.StatisticsUtil
import android.webkit.WebView

import org.json.JSONObject

class AnalyticsReactController(
    activity: AppCompatActivity,
    contentObj: JSONObject,
    webView: WebView
) : BaseReactController(activity, contentObj, webView) {
    override fun disPatchMessage() {
        super.disPatchMessage()
        // This is read before the method switch, so every Analytics message, "session" included,
        // must carry a "params" object or getJSONObject throws.
        val jsonObject=params.getJSONObject("params")
        when(messageMethod){
            "session"->{
                val obj= JSONObject()
                obj.put("session",CustomApplication.session)
                callbackMessageToH5(obj)
            }

            "track"->{
                val event=if(jsonObject.has("event")) jsonObject.getString("event") else ""
                // A missing event becomes "" and a missing property becomes an empty object, so
                // track is still called.
                val property=if(jsonObject.has("property")) jsonObject.getJSONObject("property") else JSONObject()
                StatisticsUtil.track(event,property)
            }
        }
    }
}
