package com.garvabex.parents.react

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.support.v7.app.AppCompatActivity

import com.garvabex.parents.bean.event.WebShareEvent
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.utils.ToastUtil
import com.tencent.smtt.sdk.WebView

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class ViewReactController(activity: AppCompatActivity, contentObj: JSONObject, webView: WebView) :
    BaseReactController(activity, contentObj, webView) {

    override fun disPatchMessage() {
        super.disPatchMessage()
        val jsonObject=params.getJSONObject("params")
        when (messageMethod) {
            "copy" -> {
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
                EventBus.getDefault().post(WebShareEvent(jsonObject,1))
            }
            "handleImage"->{
                if(jsonObject.has("actions")){
                    val jsonArray=jsonObject.getJSONArray("actions")
                    if(jsonObject.has("img_url")){
                        ImageOperateDialog(activity, jsonObject.getString("img_url"), null, jsonArray).show()
                    }else if(jsonObject.has("img_data")){
                        ImageOperateDialog(activity, null, jsonObject.getString("img_data"), jsonArray).show()
                    }
                }
            }
        }
    }
}
