/*
 * Handles the "Order" method "confirm" by opening "/order/confirm" with the message's required
 * params object passed as a JSON string under "params".
 */
package com.garvabex.parents.react

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.router.RouterEnter
import android.webkit.WebView

import org.json.JSONObject

class OrderReactController(activity: AppCompatActivity, contentObj: JSONObject, webView: WebView):BaseReactController(activity, contentObj, webView) {

    override fun disPatchMessage() {
        super.disPatchMessage()
        when(messageMethod){
            "confirm"->{
                RouterEnter(activity).build("/order/confirm").push(hashMapOf("params" to params.getJSONObject("params").toString()))
            }
        }
    }
}
