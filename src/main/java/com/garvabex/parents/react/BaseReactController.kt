/*
 * Base of every scope controller: it reads one message's method, scope and id, dispatches as soon
 * as it is built, and answers the page through two channels. Subclasses call super first, so
 * "openPage" and "popPage" work in any scope.
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity
import android.util.Log

import com.garvabex.parents.router.RouterAble
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.webkit.WebView

import java.util.HashMap

import org.json.JSONObject

open class BaseReactController(val activity: AppCompatActivity, val params:JSONObject, val webView: WebView) {

    /**
     * It is mutable so a subclass can change the method name echoed in replies; missing keys
     * become "", which matches no branch.
     */
    var messageMethod=if(params.has("method")) params.getString("method") else ""
    private val messageScope=if(params.has("scope")) params.getString("scope") else ""
    private val messageId=if(params.has("id")) params.getString("id") else ""

    /**
     * This runs after the three property initializers above, so an overriding dispatch sees them
     * set; moving it above them would dispatch with null values.
     */
    init {
        disPatchMessage()
    }

    open fun disPatchMessage(){
        Log.e("any-message_dispatch",params.toString())
        when(messageMethod){
            "openPage"->{
                openNewPage()
            }

            "popPage"->{
                finishPage()
            }
        }
    }

    fun callbackMessageToH5(data:JSONObject){
        val obj= JSONObject()
        obj.put("id",messageId)
        obj.put("method",messageMethod)
        obj.put("scope",messageScope)
        // The data is nested as a JSON string, not an object, so the page must parse it again;
        // code is always 200.
        obj.put("data",data.toString())
        obj.put("code",200)
        // the payload may carry the user token, so only the message header is logged
        Log.e("any-message-callback","id=$messageId method=$messageMethod scope=$messageScope")
        SensorsDataAutoTrackHelper.loadUrl(webView,"javascript:window.htp.callback($obj)")
    }

    fun notifyMessageToH5(data:JSONObject){
        val obj= JSONObject()
        obj.put("id",messageId)
        obj.put("method",messageMethod)
        obj.put("scope",messageScope)
        obj.put("data",data.toString())
        obj.put("code",200)
        // the payload may carry the user token, so only the message header is logged
        Log.e("any-message_notify","id=$messageId method=$messageMethod scope=$messageScope")
        SensorsDataAutoTrackHelper.loadUrl(webView,"javascript:window.htp.notify($obj)")
    }

    private fun finishPage(){
        activity.finish()
    }

    private fun openNewPage(){
        val jsonObject=params.getJSONObject("params")
        // The call above throws if "params" is missing; without a "url" nothing is opened.
        if(jsonObject.has("url")){
            val url=jsonObject.getString("url")
            val able: RouterAble=RouterEnter(activity).build(url)
            UrlStepRouter.pageStep(able, url, HashMap())
        }
    }

}
