/*
 * Hosts a web page in a WebView and bridges it to the native app. initView registers the fragment
 * with EventBus and configures the WebView. initData then loads the page URL taken from the app
 * configuration. File-chooser requests from the page are held in mFilePathCallback until a
 * permission check, the image dialog and ImageSelectorHelper settle them with a URI or null. Login
 * and notification events from EventBus are turned into JSON messages for the page, and onDestroy
 * ends the EventBus registration that initView began.
 */
package com.garvabex.parents.module.main.ui

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import android.util.Log
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.bean.event.NotificationEvent
import com.garvabex.parents.dialog.UploadImageDialog
import com.garvabex.parents.module.web.ParamsObject
import com.garvabex.parents.react.NotificationReactController
import com.garvabex.parents.react.UserReactController
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.ImageSelectorHelper
import com.tbruyelle.rxpermissions2.RxPermissions
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.fragment_store.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

/**
 * 商城页面
 */
class StoreFragment : BaseFragment(),ImageSelectorHelper.ImageSelectorCallBack {

    private var loadingState = false          // 加载状态
    /**
     * Pending WebView file-chooser answer. Every exit path (selection, dialog cancel, permission
     * denial, non-image accept types) calls onReceiveValue, with null meaning nothing was chosen.
     */
    var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    internal val imageSelectorHelper: ImageSelectorHelper by lazy {
        ImageSelectorHelper(this, this, false)
    }

    /**
     * The three lambdas are the camera, album and cancel actions, in that order. Cancel answers
     * the pending chooser with null.
     */
    internal val imageDialog: UploadImageDialog by lazy {
        UploadImageDialog(context, {
            imageSelectorHelper.getPicFromCamera()
        }, {
            imageSelectorHelper.getPicFromAlbm()
        }, {
            mFilePathCallback?.onReceiveValue(null)
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_store
    }

    /**
     * 初始化view
     */
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        //注册Eventbus
        EventBus.getDefault().register(this)
        initWebView()
    }

    /**
     * 获取fragment可见状态
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Reloads the page on becoming visible, but only when loadingState is true.
        if (isVisibleToUser&&loadingState) {
            initData()
        }
    }

    /**
     * 初始化webview
     */
    private fun initWebView() {
        val webSettings = wv_details.settings
        wv_details.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                (activity as? MainActivity)?.setProgressState(false)
            }

            // Loads every link in this same WebView, and returning true stops the system from
            // opening it elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                view?.loadUrl(url)
                return true
            }
        }

        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //允许DOM存储
        webSettings.domStorageEnabled = true
        //允许webView对文件的操作
        webSettings.allowFileAccess=true
        //禁止file协议页面通过脚本读取本地文件
        webSettings.allowFileAccessFromFileURLs=false
        //禁止file协议页面跨域访问
        webSettings.allowUniversalAccessFromFileURLs=false
        //设置UserAgent，附加版本号
        webSettings.userAgentString = webSettings.userAgentString + " htp-android/" + AppHelper.getVerName(
                context!!
            )

        wv_details.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the progress indicator at full progress, as onPageFinished also does, so
                // whichever fires first clears it.
                if (newProgress == 100) {
                    (activity as? MainActivity)?.setProgressState(false)
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                mFilePathCallback = filePathCallback
                getPermissions {
                    val acceptTypes = fileChooserParams.acceptTypes
                    // 前端传来的accept参数
                    if (acceptTypes.contains("image/*")) {
                        imageDialog.show()
                    } else {
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
                // Returning true tells the WebView this fragment will answer filePathCallback
                // itself.
                return true
            }
        }
        //添加js交互
        wv_details.addJavascriptInterface(
            ParamsObject((activity as AppCompatActivity), wv_details),
            "htp"
        )
        // Exposes this fragment to page scripts under the name "App", next to the ParamsObject
        // bridge named "htp".
        wv_details.addJavascriptInterface(this, "App")
    }

    internal fun getPermissions(onPermissionGrant: () -> Unit) {
        // Asks for camera and storage read together. The boolean is true only when both are
        // granted; otherwise the pending chooser is resolved with null so the page is not left
        // waiting.
        RxPermissions(this)
            .request(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(object : Consumer<Boolean> {
                override fun accept(granted: Boolean) {
                    if (granted) {
                        onPermissionGrant()
                    } else {
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }

            })
    }

    /**
     * 初始化数据
     */

    override fun initData() {
        // Shows the host activity's progress indicator while loadingState is false, then always
        // loads the configured page.
        if (!loadingState) {
            (activity as BaseActivity).setProgressState(true)
        }
        wv_details.loadUrl(CustomApplication.appConfig.points_mall_show)
    }

    override fun onSelected(imgBitmap: Bitmap?, imgFile: File?, uri: Uri) {
        // Wraps the single chosen URI in an array as the chooser callback expects; the bitmap and
        // file arguments are not used.
        mFilePathCallback?.onReceiveValue(arrayOf(uri))
        imageDialog.dismiss()
    }

    /**
     * EventBus订阅
     * 用于登录状态回调
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        Log.e("eventBus", "eventbusonEvent" + loginStateEvent.loginState)
        // 执行react函数，通知用户状态变化;退出登录时刷新webview页面
        if (loginStateEvent.loginState == 1) {
            val userLoginParam = JSONObject()
            userLoginParam.put("scope", "User")
            userLoginParam.put("method", "loginSuccess")
            // Building the controller with the message and WebView is the whole call; the instance
            // is not kept.
            UserReactController(
                activity as AppCompatActivity,
                userLoginParam,
                wv_details
            )
        } else {
            val userLoginParam = JSONObject()
            userLoginParam.put("scope", "User")
            userLoginParam.put("method", "logout")
            UserReactController(
                activity as AppCompatActivity,
                userLoginParam,
                wv_details
            )
            wv_details.reload()
        }
    }

    /**
     * 监听通知事件，并通知webview
     */
    @Subscribe
    fun onEvent(event: NotificationEvent) {
        val notificationEvent = JSONObject()
        notificationEvent.put("scope", "Notification")
        notificationEvent.put("method", "send")
        // Forwards the event's params unchanged under "params" with scope "Notification" and
        // method "send".
        notificationEvent.put("params", event.params)
        NotificationReactController(
            activity as AppCompatActivity,
            notificationEvent,
            wv_details
        )
    }


    override fun onDestroy() {
        super.onDestroy()
        //反注册EventBus
        EventBus.getDefault().unregister(this)
    }

}
