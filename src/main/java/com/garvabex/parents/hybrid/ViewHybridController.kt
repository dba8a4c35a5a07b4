/*
 * Handles one message sent from a web page, given as a JSON object whose "method" string selects a
 * native action and whose "params" object carries that action's arguments. disPatchMessage
 * branches on the method: opening or closing pages, copying text, opening a browser or another
 * app, showing a toast, image actions, sharing and picking images. Most branches do their work and
 * then return the interface's default success result. The share, shareTo and pickImage branches
 * return whatever the interface returns, and an unknown method gets its not-found result.
 * openNewPage chooses a router path from the URL's prefix.
 */
package com.garvabex.parents.hybrid

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.getQuerys
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter

import org.json.JSONObject

/**
 * description：页面控制，处理web页中发送的消息
 */
class ViewHybridController(
    val activity: AppCompatActivity,
    val params: JSONObject,
    private val viewHyBirdInterface: ViewHyBirdInterface, //统一回调
    val webView: WebView? = null
) :BaseHybridController{

    /**
     * Read once, when the object is built. A missing "method" key gives an empty string, which
     * falls through to the not-found branch.
     */
    private var messageMethod: String =
        if (params.has("method")) params.getString("method") else ""

    override fun disPatchMessage():HybridResult{
        LogUtils.e("any-disPatchMessage","disPatchMessage")
        // The opt variant returns null when "params" is absent or is not an object.
        val messageParams = params.optJSONObject("params")
        return when (messageMethod) {

            /**
             * 新开一个页面
             */
            "openPage" -> {
                openNewPage()
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**
             *关闭当前页面
             */
            "popPage" -> {
                finishPage()
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**
             * 复制
             */
            "copy" -> {
                // A missing "text" key copies an empty string to the clipboard.
                val text = if (messageParams.has("text")) messageParams.getString("text") else ""
                val clipboardManager =
                    activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val mClipData = ClipData.newPlainText("Label", text)
                clipboardManager.primaryClip = mClipData
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**拉起浏览器*/
            "arouseBrowser" -> {
                var url = ""
                if (params.has("url")) {
                    url = params.getString("url")
                }
                if (!TextUtils.isEmpty(url)){
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing the component and selector leaves resolution to depend only on the
                    // action, the data URI and the browsable category.
                    intent.component = null
                    intent.selector = null
                    try {
                        // The activity is started only when some activity resolves the intent. A
                        // launch exception is swallowed, and the success result is returned in
                        // every case.
                        if (intent.resolveActivity(activity.packageManager) != null) {
                            activity.startActivity(intent)
                        }
                    }catch (e:Exception){
                        //无法打开应用时,异常

                    }
                }
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**
             * 分享
             */
            "share" -> {
                // The second argument (0 here, 1 for shareTo) is the only thing that distinguishes
                // the two share methods. Its meaning is left to the interface.
                viewHyBirdInterface.shareTo(messageParams,0)
            }

            "shareTo" -> {
                viewHyBirdInterface.shareTo(messageParams,1)
            }

            /**
             * toast
             */
            "toast" -> {
                val text = if (messageParams.has("text")) messageParams.getString("text") else ""
                ToastUtil.showToast(text)
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**
             * 打开微信
             */
            "openWechat" -> {
                // This is null when the package is not installed or has no launch activity.
                // Nothing is started then, but success is still reported.
                val mInt = activity.packageManager.getLaunchIntentForPackage("com.tencent.mm")
                // 未安装微信时没有启动 Intent
                if (mInt != null) {
                    activity.startActivity(mInt)
                }
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            /**
             * image operate
             */
            "handleImage" -> {
                if (messageParams.has("actions")) {
                    val array = messageParams.getJSONArray("actions")
                    // When both keys are present, "img_url" wins over "img_data". Either value is
                    // passed as the same string argument. With no "actions" key, or neither image
                    // key, no dialog appears, yet success is returned.
                    if (messageParams.has("img_url")) {
                        val url = messageParams.getString("img_url")
                        AppParamsImpl.get().run {
                            a.imageOperateDialog(url, array, webView)
                        }
                    } else if (messageParams.has("img_data")) {
                        val url = messageParams.getString("img_data")
                        AppParamsImpl.get().run {
                            a.imageOperateDialog(url, array, webView)
                        }
                    }
                }
                viewHyBirdInterface.initSuccessDefaultJsResult()
            }

            "pickImage" -> {
                viewHyBirdInterface.pickImage()
            }

            else -> {
                viewHyBirdInterface.initNotFundFunctionJsResult() //没找到对应method方法
            }
        }
    }

    /**
     * 打开页面
     */
    private fun openNewPage() {
        val jsonObject = params.getJSONObject("params")
        if (jsonObject.has("url")) {
            val url = jsonObject.getString("url")
            if (url.startsWith("http")) {
                val url = jsonObject.getString("url")
                val routerEnter =
                    RouterEnter(activity as Activity)
                routerEnter.build(url).apply{
                    UrlStepRouter.pageStep(
                        this,
                        url,
                        url.getQuerys()
                    )
                }
            } else {
                val routerEnter =
                    RouterEnter(activity as Activity)
                routerEnter.extBuild(
                    jsonObject.getString("url")
                )
            }
        }
    }

    /**
     * 关闭当前页面
     */
    private fun finishPage() {
        // Closes the hosting activity, which removes the page that sent the message.
        activity.finish()
    }
}
