/*
 * Receives messages from page script, sends each to a controller chosen by its scope, and returns
 * the controller's result to the page through callbackMessageToH5. Two plain-text keywords skip
 * routing: one invalidates the login token and the other opens the main route at the home page.
 * Every other message must be a JSON object string. It is parsed on the bridge thread, and
 * dispatch and callback then run on the WebView's thread.
 */
package com.garvabex.parents.hybrid

import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.router.RouterEnter
import org.json.JSONObject

class ParamsObject(val activity: AppCompatActivity, private val webView: WebView, val fragment: Fragment? = null) {

    /**
     * 用户接口
     */
    private var userInterface = object : UserHyBirdInterface {
    }

    /**
     * 订单接口
     */
    private var orderInterface = object : OrderHyBirdInterface {
    }

    /**
     * 数据分析接口
     */
    private var analysisHyBirdInterface = object : AnalysisHyBirdInterface {
    }

    /**
     * webView界面控制接口
     */
    var viewHyBirdInterface: ViewHyBirdInterface? = null

    /**
     * 硬件设备接口
     */
    private var deviceInterface = object : DeviceInterface {}

    /**
     * Unlike the other handlers, this one is public and mutable, so a host may replace the default
     * before Notification messages arrive.
     */
    var notificationHyBirdInterface: NotificationHyBirdInterface = object : NotificationHyBirdInterface {}


    @JavascriptInterface
    fun postMessage(messages: String) {
        LogUtils.e("any-message_get  $messages")
        //特殊消息拦截处理（删除账号）
        if ("DELETED ACCOUNT" == messages) {
            AppParamsImpl.get().a.tokenInvalid(false, false)
            return
        }
        //退出消息：跳转到首页
        if ("EXIT" == messages) {
            val bundle = HashMap<String, Any>()
            bundle["pagePath"] = "/main/home"
            RouterEnter(activity)
                    .build("/app/main")
                    .push(bundle)
            return
        }
        // Throws JSONException for text that is neither keyword nor a JSON object, and then no
        // callback is sent.
        val jsonObject = JSONObject(messages)
        // If a View message arrives while viewHyBirdInterface is null, the app only shows a toast
        // and leaves this block, so the page gets no callback.
        webView.post {
            /**
             * 方法
             */
            val messageMethod = if (jsonObject.has("method")) jsonObject.getString("method") else ""

            /**
             * 类型
             */
            val messageScope = if (jsonObject.has("scope")) jsonObject.getString("scope") else ""

            /**
             * 唯一id
             */
            val messageId = if (jsonObject.has("id")) jsonObject.getString("id") else ""

            /**
             * 封装Controller
             */
            var baseHybridController = when (messageScope) {
                "User" -> UserHybridController(activity, jsonObject, userInterface, fragment)
                "View" -> viewHyBirdInterface?.let { ViewHybridController(activity, jsonObject, it,webView) }
                        ?: let { ToastUtil.showToast("传入 ViewHyBirdInterface 接口为空");return@post }
                "Order" -> OrderHybridController(activity, jsonObject, orderInterface)
                "Analytics" -> AnalyticsHybridController(activity, jsonObject, analysisHyBirdInterface)
                "Notification" -> NotificationHybridController(activity, jsonObject, webView, notificationHyBirdInterface)
                "Device" -> DeviceHybridController(jsonObject, deviceInterface)
                else -> object : BaseHybridController {
                    // An unknown or empty scope gets STATE_500 with empty data, so the page still
                    // receives a callback for its id.
                    override fun disPatchMessage(): HybridResult {
                        return HybridResult()
                                .apply {
                                    data = JSONObject()
                                    stateCode = HyBirdStateConstant.STATE_500
                                }
                    }

                }
            }

            /**
             * 进行Controller 处理回调
             */
            val result = baseHybridController.disPatchMessage()
            // Id, method and scope are echoed back so the page can match this callback to its
            // request. Fields missing from the request are sent as empty strings.
            LoadWebJsController.callbackMessageToH5(messageId,messageMethod,messageScope,result.data, result.stateCode,webView)
        }
    }
}
