/*
 * Handles "View" messages from the page: copying text, showing a toast, posting share requests on
 * EventBus and opening an image dialog. Each one reads a required "params" object first, so a
 * message without it throws before any branch runs.
 */
package com.garvabex.parents.react

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.bean.event.WebShareEvent
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.utils.ToastUtil
import android.webkit.WebView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ViewReactController(activity: AppCompatActivity, contentObj: JSONObject, webView: WebView) :
    BaseReactController(activity, contentObj, webView) {

    override fun disPatchMessage() {
        super.disPatchMessage()
        val jsonObject=params.getJSONObject("params")
        when (messageMethod) {
            "copy" -> {
                // A missing text becomes "", which still replaces the clipboard contents with an
                // empty clip.
                val text: String = if (jsonObject.has("text")) jsonObject.getString("text") else ""
                val cmb: ClipboardManager = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cmb.setPrimaryClip(ClipData.newPlainText("Label", text))

            }
            "share"->{
                EventBus.getDefault().post(WebShareEvent(jsonObject))
            }
            "toast"->{
                val text: String = if (jsonObject.has("text")) jsonObject.getString("text") else ""
                ToastUtil.showToast(text)
            }
            "shareTo"->{
                // Same as "share", except the event is built with the extra argument 1.
                EventBus.getDefault().post(WebShareEvent(jsonObject,1))
            }
            "handleImage"->{
                if(jsonObject.has("actions")){
                    val jsonArray=jsonObject.getJSONArray("actions")
                    // An "actions" array is required; img_url wins when both image keys exist, and
                    // with neither no dialog is shown.
                    if(jsonObject.has("img_url")){
                        ImageOperateDialog(activity, jsonObject.getString("img_url"), jsonArray).show()
                    }else if(jsonObject.has("img_data")){
                        ImageOperateDialog(activity, jsonObject.getString("img_data"), jsonArray).show()
                    }
                }
            }
        }
    }
}
