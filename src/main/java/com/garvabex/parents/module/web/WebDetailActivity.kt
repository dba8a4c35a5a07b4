/*
 * Hosts one WebView page whose URL, title, login flag and share data arrive as routed intent
 * extras, and connects that page to native features. initView checks the parameters, attaches the
 * WebView and sets urlPath, and initData depends on that value. For a payment URL that needs
 * login, initData first gets a class id and appends userId and classId; any other URL loads
 * directly. The WebViewClient sends phone, external-app, payment and apk links out of the page,
 * the chrome client drives the title, progress and file chooser, and a download listener hands
 * http files to DownloadManager. One ParamsObject bridge and EventBus subscriptions carry sharing,
 * image picking, login state and script calls between page and app, while mFilePathCallback is
 * shared by the chooser, the dialogs and the activity results.
 */
package com.garvabex.parents.module.web

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.garvabex.logan.HtLogan
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.base.permission.ShowPermissionsDialog
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.dialog.ShareDialog
import com.garvabex.parents.dialog.UploadImageDialog
import com.garvabex.parents.hybrid.HybridResult
import com.garvabex.parents.hybrid.NotificationHyBirdInterface
import com.garvabex.parents.hybrid.ParamsObject
import com.garvabex.parents.hybrid.ViewHyBirdInterface
import com.garvabex.parents.hybrid.WebNotifyEvent
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.WeiChatShareEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.ImageSelectorHelper
import com.garvabex.parents.utils.MainThreadHelper
import com.garvabex.parents.utils.URLUtils
import com.garvabex.webpay.CallBack
import com.garvabex.webpay.ClassIdHelper
import com.garvabex.webpay.Data
import com.garvabex.webpay.WebPayUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

import java.io.File

import kotlin.properties.Delegates

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONException
import org.json.JSONObject

/**
 * Acts as the image selector callback and as the view and notification side of the JavaScript
 * bridge, so page requests come back into this activity.
 */
class WebDetailActivity : BaseStateActivity(),
        ImageSelectorHelper.ImageSelectorCallBack,
        ViewHyBirdInterface,
        NotificationHyBirdInterface {

    /**
     * Set to true only in initData for a payment URL with shouldLogin; it enables the share icon
     * and the payment-link branches in shouldOverrideUrlLoading.
     */
    private var isPlanWeb = false
    /**
     * Set to true by optionBack and reset to false on every intercepted navigation.
     */
    private var isGoBackOption = false
    /**
     * Defaults to true and is replaced by commonParams.shouldLogin in initView, before initData
     * reads it.
     */
    private var shouldLogin = true
    /**
     * Holds the class id only when the request returned a nonzero value; otherwise it stays null.
     */
    private var classId: Int? = null

    /**
     * True when the URL is the bundled pdf.js asset; it skips the scheme check and stops page
     * titles from overwriting tv_title.
     */
    internal var isLoadPdfFile = false
    /**
     * The pending chooser callback from WebView; each path that ends a selection answers it, with
     * a uri array or null, and then sets it to null so it is never answered twice.
     */
    internal var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Empty until initView copies commonParams.urlPath into it.
     */
    internal var urlPath = ""
    internal val imageSelectorHelper: ImageSelectorHelper by lazy { ImageSelectorHelper(this@WebDetailActivity, this@WebDetailActivity, false) }
    /**
     * The three actions are camera (permission type 0), album (type 1) and cancel, which answers a
     * pending chooser with null.
     */
    private val imageDialog: UploadImageDialog by lazy {
        UploadImageDialog(this,
                {
                    getPermission(0)
                }, {
            getPermission(1)
        }, {
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
        })
    }
    /**
     * Is fed every page start, page finish and intercepted URL, and handles both back actions.
     */
    private val webGobackHelper = WebGobackHelper()
    /**
     * Built while urlPath still has its initial value, so the real share content comes from
     * initShareParams once a page has finished.
     */
    internal var webShare = WXManager.ShareWeb(webpageUrl = urlPath)
    /**
     * Created in code rather than inflated; initView adds it to lin_content.
     */
    private val webView: WebView by lazy { WebView(this) }

    /**
     * One bridge object wired back to this activity; initWebView registers it under two names.
     */
    private val jsInjectObject: ParamsObject by lazy {
        ParamsObject(this, webView).apply {
            viewHyBirdInterface = this@WebDetailActivity
            notificationHyBirdInterface = this@WebDetailActivity
        }
    }


    /**
     * Carries urlPath, title, shouldLogin and shareFlag; initView closes the page when it or its
     * urlPath is missing.
     */
    @JvmField
    @Autowired(name = "commonParams")
    var commonParams: WebCommonParam? = null

    /**
     * The value "homePage" makes both the back button and the hardware back key also route to
     * /app/main.
     */
    @JvmField
    @Autowired(name = "backAction")
    var backAction: String? = ""

    /**
     * When present, supplies the share image, page URL and description; otherwise initShareParams
     * uses defaults.
     */
    @JvmField
    @Autowired(name = "shareParams")
    var shareParams: WebShareParams? = null

    /**
     * Its event name and info are tracked on every share icon click and passed to shareStatistic.
     */
    @JvmField
    @Autowired(name = "statisticParams")
    var statisticParams: WebStatisticParams? = null


    private val LOGTAG = "WebActivity-"

    /**
     * Every assignment writes tv_title unless a pdf is loading. For a pdf, initView sets the
     * passed title itself, and page titles are ignored.
     */
    private var receiveWebTitle: String? by Delegates.observable("") { _, _, newValue ->
        if (!isLoadPdfFile) {
            findViewById<TextView>(R.id.tv_title).text = newValue
        }
    }

    /**
     * Stored from the share icon event and passed back with each share result event.
     */
    private var wxShareType: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_web_details
    }

    override fun initView() {
        // Finishing and returning here skips the WebView setup and the EventBus registration.
        if (commonParams == null || commonParams?.urlPath.isNullOrEmpty()) {
            ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
            finish()
            return
        }

        //保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Cleared in onPageFinished or when progress reaches 100, whichever comes first.
        setProgressState(true)

        findViewById<LinearLayout>(R.id.lin_content).addView(
                webView,
                LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
        )
        // The clients and bridges are set here, before initData loads any URL.
        initWebView()

        //注册分享结果监听
        EventBus.getDefault().register(this@WebDetailActivity)

        // Runs the same sequence as the hardware back key in onKeyDown.
        findViewById<ImageView>(R.id.ivFinish).setOnClickListener { view ->
            if ("homePage" == backAction) {
                RouterEnter(this@WebDetailActivity)
                        .build("/app/main")
                        .push(null)
            }
            webGobackHelper.onKeyBack(webView, this@WebDetailActivity)
            optionBack()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }


        // Finishes at once, whatever history the WebView has.
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { view ->
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        //本地 pdf.js 页面不做 scheme 校验
        urlPath = commonParams!!.urlPath
        // The bundled pdf viewer URL is used as is; every other URL passes through checkScheme.
        if (urlPath.startsWith("file:///android_asset/pdf_js")) {
            Log.e("$LOGTAG" + "pdf", urlPath)
            isLoadPdfFile = true
        } else {
            urlPath = urlPath.checkScheme()
            isLoadPdfFile = false
        }
        receiveWebTitle = commonParams!!.title
        shouldLogin = commonParams!!.shouldLogin

        //加载本地 pdf 时显示传入的标题
        if (!TextUtils.isEmpty(receiveWebTitle) and isLoadPdfFile) {
            findViewById<TextView>(R.id.tv_title).text = receiveWebTitle
        }
    }


    private fun initWebView() {
        val webSettings = webView.settings
        // Mixed-content mode only exists from API 21.
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        WebPageHelper.initWebviewSetting(webSettings, this@WebDetailActivity, true)

        webView.webViewClient = object : WebViewClient() {

            // Hides the share icon until onPageFinished decides. The exposure event is tracked
            // with urlPath, not the started url.
            override fun onPageStarted(view: WebView?, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                webGobackHelper.onPageStarted(url)
                setShareViewVisible(false)

                StatisticsUtil.track(EventParamEnum.FAMILY_ARTICLE_EXPOSE, WebModelInfo(urlPath))

                LogUtils.e("page start url $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webGobackHelper.onPageFinished(url)
                // The script result comes back as a JSON string, "null" when the property is
                // undefined. "false" (or anything other than "true") shows the share icon if
                // shareFlag or isPlanWeb is set. "true" leaves it hidden for the page to control
                // through shareTo.
                webView.evaluateJavascript("javascript:window.htp.isResponseHTP") { value ->
                    LogUtils.e("$LOGTAG" + "HTP-res", "" + value)
                    if (value == null || TextUtils.equals("null", value)) {
                        return@evaluateJavascript
                    }
                    val response = value.toBoolean()
                    if (!response) {
                        if (commonParams!!.shareFlag || isPlanWeb) {
                            initShareParams()
                        }
                        setShareViewVisible(commonParams!!.shareFlag || isPlanWeb)
                    }
                }
                // Runs without waiting for the script callback above.
                setProgressState(false)
            }

            // Returns true on every branch except the payment-page one, so each other URL is
            // either loaded here by hand or handed to another app.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {

                webGobackHelper.shouldOverrideUrlLoading(url)
                isGoBackOption = false

                if (url != null && url.contains("tel:")) {
                    RouterEnter(this@WebDetailActivity)
                            .build("AMS/system/phone")
                            .push(hashMapOf("tel" to url.split(":")[1].replace("/", "")))
                } else {
                    when {
                        // External app schemes are opened only if some activity resolves the
                        // intent; failures are swallowed and the page stays as it is.
                        url!!.startsWith("weixin") ||
                                url.startsWith("tbopen://m.taobao.com") ||
                                url.startsWith("openapp.jdmobile://") -> { //外部应用自定义 scheme
                            try {
                                val intent = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(url)
                                )
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(intent)
                                }
                            } catch (e: Exception) {
                            }

                        }

                        // The default WebViewClient returns false, so WebView loads this payment
                        // page itself.
                        url.contains("wx.tenpay.com") && isPlanWeb -> {
                            return super.shouldOverrideUrlLoading(view, url)
                        }

                        url.startsWith("alipays") && isPlanWeb -> { //支付宝自定义关键词s
                            try {
                                val url_temp = url.substring(
                                        0,
                                        url.indexOf("?") + 1
                                ) + "fromAppUrlScheme=htp://parents.example&" + url.subSequence(
                                        url.indexOf("?") + 1,
                                        url.length
                                )
                                Log.d("p2====", url_temp)
                                val intent = Intent(
                                        "android.intent.action.VIEW",
                                        Uri.parse(
                                                url_temp
                                        )
                                )
                                if (intent.resolveActivity(packageManager) != null) {
                                    startActivity(intent)
                                }

                            } catch (e: Exception) {
                            }

                        }

                        // Only apk links whose URL also contains "english" go to an external
                        // viewer; a failure is only logged.
                        url.contains("english") && url.contains(".apk") -> { //交给外部应用打开 apk 链接
                            val downloadIntent = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                            )
                            try {
                                if (downloadIntent.resolveActivity(packageManager) != null) {
                                    startActivity(downloadIntent)
                                }
                            } catch (e: Exception) {
                                HtLogan.i("无法找到应用信息，url:" + url)
                            }

                        }

                        else -> view?.let {
                            // Each manual load in this class calls JSHookAop.loadUrl just before
                            // WebView.loadUrl.
                            JSHookAop.loadUrl(it, url)
                            it.loadUrl(url)
                        }
                    }
                }

                // Shows the close button once there is in-page history to step back through.
                if (webView.canGoBack()) {
                    findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                }
                return true
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

                // The loading state is cleared here or in onPageFinished, whichever comes first.
                if (newProgress == 100) {
                    setProgressState(false)
                }
            }

            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                if (commonParams != null) {
                    // Page titles are used only when no title was passed in.
                    if (TextUtils.isEmpty(commonParams!!.title)) {
                        receiveWebTitle = title
                    }
                }
            }

            // Returning true tells WebView the app will answer the callback, which happens in
            // onSelected, the cancel actions or onActivityResult.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                mFilePathCallback = filePathCallback

                imageDialog.show()
                return true
            }
        }

        webView.setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            if (!URLUtils.isHttpUrl(url)) {// 不是http请求 跳过
                return@setDownloadListener
            }

            try {
                val request = DownloadManager.Request(Uri.parse(url))
                request.setMimeType(mimetype)
                // 设置 User-Agent
                request.addRequestHeader("User-Agent", userAgent)

                request.setDescription("Downloading file...")
                // The same guessed file name is the notification title and the file name in the
                // public Downloads folder.
                request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))

                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, URLUtil.guessFileName(url, contentDisposition, mimetype))
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                val dm = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                dm.enqueue(request)
            } catch (e: Exception) {
                Log.e("$LOGTAG" + "download", "download failed: $url", e)
                ToastUtil.showToast("下载失败，请重试")
            }
        }
        //同一注入对象以 "htp" 和 "garvabex" 两个名字暴露给页面
        webView.addJavascriptInterface(
                jsInjectObject,
                "htp"
        )
        webView.addJavascriptInterface(
                jsInjectObject,
                "garvabex"
        )
    }


    /**
     * The login gate applies only to payment URLs with shouldLogin.
     */
    override fun initData() {
        if (WebPayUtil.isPayUrl(urlPath) && shouldLogin) {
            isPlanWeb = true
            if (!LoginManager.getInstance().isLogin()) {
                // The login dialog is posted 200 ms later on the top activity because this
                // activity finishes right after posting. On success it opens /web/details again
                // with only urlPath, so the title, share and back parameters are not carried over.
                MainThreadHelper.postDelay({
                    val topActivity = CustomApplication.topActivity
                    if (topActivity != null) {
                        val loginDialog = LoginDialog(topActivity)
                        loginDialog.setLoginCallback(object : LoginDialog.ILoginCallback {
                            override fun onLoginSuccess() {
                                RouterEnter(CustomApplication.topActivity)
                                        .build("/web/details")
                                        .push(
                                                hashMapOf(
                                                        "commonParams" to (WebCommonParam(urlPath)
                                                                )
                                                )
                                        )
                            }
                        })
                        loginDialog.show()
                    }
                }, 200)
                finish()
                return
            }

            ClassIdHelper.requestClassId(UserManager.getInstance().userId.toString(), urlPath, object : CallBack {
                override fun onClassIdResult(data: Data?) {
                    val uriBuilder = Uri.parse(urlPath).buildUpon()
                    uriBuilder.appendQueryParameter("userId", UserManager.getInstance().userId.toString())

                    // A null result means the request failed; the user is told and the page
                    // closes.
                    if (data == null) {
                        //接口失败时提示并关闭页面
                        runOnUiThread {
                            Toast.makeText(applicationContext, "网络链接失败，请重试", Toast.LENGTH_LONG).show()
                        }
                        finish()

                    } else {
                        if (data.classId != 0) {
                            classId = data.classId
                            uriBuilder.appendQueryParameter("classId", classId.toString())
                        }

                        runOnUiThread {
                            val webUrl = uriBuilder.build().toString()
                            JSHookAop.loadUrl(webView, webUrl)
                            webView.loadUrl(webUrl)
                        }

                    }
                }
            })
        } else {
            isPlanWeb = false
            JSHookAop.loadUrl(webView, urlPath)
            webView.loadUrl(urlPath)
        }

        LogUtils.e(urlPath)
    }

    /**
     * Always consumes the back key; whether the page goes back or closes is left to
     * webGobackHelper.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("homePage" == backAction) {
                RouterEnter(this@WebDetailActivity)
                        .build("/app/main")
                        .push(null)
            }
            webGobackHelper.onKeyBack(webView, this@WebDetailActivity)
            optionBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    /**
     * Shows the close button so the user can still leave after stepping back inside the page.
     */
    private fun optionBack() {
        isGoBackOption = true
        findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
    }

    /**
     * Detaches the bus first, then stops loading, turns off JavaScript and clears history and
     * child views; destroy comes last because the WebView cannot be used after it.
     */
    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
        webView.stopLoading()
        val settings = webView.settings
        settings?.javaScriptEnabled = false
        webView.clearHistory()
        webView.removeAllViews()
        webView.destroy()
    }

    /**
     * Answers a pending chooser with the one chosen uri. It also hands the uri to onSelectedImage,
     * which covers selections started by pickImage, where no chooser callback exists. Errors are
     * swallowed and the dialog is always dismissed.
     */
    override fun onSelected(imgBitmap: Bitmap?, imgFile: File?, uri: Uri) {
        LogUtils.e("activity onSelect $uri")
        try {
            mFilePathCallback?.onReceiveValue(arrayOf(uri))
            mFilePathCallback = null

            WebPageHelper.onSelectedImage(webView, this@WebDetailActivity, uri)
        } catch (e: Exception) {

        }

        imageDialog.dismiss()
    }


    /**
     * Called from the bridge, so the UI work is posted with runOnUiThread, and the success result
     * returns before that work runs. Type 1 forwards the share data, type 0 shows the icon unless
     * isTrigger is true, and other types do nothing.
     */
    override fun shareTo(params: JSONObject, shareType: Int): HybridResult {
        runOnUiThread {
            when (shareType) {
                1 -> {
                    WebPageHelper.onGetShareFunctionEvent(params)
                }
                0 -> {
                    val isTrigger =
                            if (params.has("isTrigger")) params.getBoolean("isTrigger") else false
                    setShareViewVisible(
                            !isTrigger
                    )
                    WebPageHelper.onGetShowShareIconEvent(
                            params,
                            this
                    ) { type ->
                        wxShareType = type.toString()
                    }
                }
            }
        }
        return initSuccessDefaultJsResult()
    }

    /**
     * RESULT_OK goes to the image selector, RESULT_CANCELED answers a pending chooser with null,
     * and other codes leave the callback pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                imageSelectorHelper.onActivityResult(requestCode, resultCode, data)
            }
            Activity.RESULT_CANCELED -> try {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            } catch (e: Exception) {

            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Type 0 asks for the camera permission and opens the camera; any other type asks for storage
     * and opens the album. Denial answers a pending chooser with null.
     */
    internal fun getPermission(type: Int) {
        ShowPermissionsDialog(this@WebDetailActivity,
                {
                    if (type == 0) {
                        //本地相机
                        imageSelectorHelper.getPicFromCamera()
                    } else {
                        //相册
                        imageSelectorHelper.getPicFromAlbm()
                    }

                }, {
            //clean
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = null
        }).isAllGranted(if (type == 0) Manifest.permission.CAMERA else Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .check()
    }

    /**
     * Reads receiveWebTitle at call time, so when it runs from onPageFinished it can pick up the
     * page's own title.
     */
    private fun initShareParams() {


        webShare = if (shareParams != null) {
            // An empty webPageUrl falls back to the loaded urlPath.
            val webPageUrl = if (TextUtils.isEmpty(shareParams!!.webPageUrl)) {
                urlPath
            } else {
                shareParams!!.webPageUrl
            }
            WXManager.ShareWeb(
                    WebPageHelper.getShareBitmap(shareParams!!.bitmap),
                    webPageUrl,
                    receiveWebTitle,
                    shareParams!!.description
            )

        } else {
            // Without shareParams, the app logo, urlPath and a fixed fallback title are used, with
            // a single-space description.
            WXManager.ShareWeb(
                    WebPageHelper.getShareBitmap(R.mipmap.share_pelvibex_logo),
                    urlPath,
                    if (TextUtils.isEmpty(receiveWebTitle)) "星光学堂" else receiveWebTitle,
                    " "
            )
        }
    }

    /**
     * 设置分享的布局为显示或者隐藏
     */
    private fun setShareViewVisible(isShow: Boolean) {
        // Returns quietly if the layout has no iv_share. Each call replaces the click handler.
        val shareLayout: ImageView = findViewById(R.id.iv_share) ?: return
        shareLayout.visibility = if (isShow) View.VISIBLE else View.GONE
        DealDoubleClickHelper.click(shareLayout) {
            statisticParams?.let {
                StatisticsUtil.track(it.shareStaticsEventName, it.shareStaticsInfo)
            }

            // Each click passes the current webpageUrl through getSharePath and keeps the result.
            // The dialog's first action shares with channel 0 and the second with channel 1.
            webShare.webpageUrl = WebPageHelper.getSharePath(webShare.webpageUrl)
            ShareDialog(this@WebDetailActivity,
                    {
                        WebPageHelper.shareToWx(0, webShare)
                        WebPageHelper.shareStatistic(statisticParams, 0)
                    }
                    , {
                WebPageHelper.shareToWx(1, webShare)
                WebPageHelper.shareStatistic(statisticParams, 1)
            }
            ).show()
        }
    }

    /**
     * Opens the same upload dialog for a page request with no chooser callback; the chosen image
     * reaches the page through onSelected.
     */
    override fun pickImage(): HybridResult {
        imageDialog.show()
        return initSuccessDefaultJsResult()
    }



    @Subscribe
    @Throws(JSONException::class)
    fun onEvent(loginStateEvent: LoginStateEvent) {
        // Passes the new login state to the page in the WebView.
        WebPageHelper.onGetLoginStateChangeEvent(loginStateEvent.loginState, webView)
    }

    @Subscribe
    @Throws(JSONException::class)
    fun onEvent(event: WeiChatShareEvent) {
        // The stored wxShareType goes back with the share result.
        WebPageHelper.onGetShareResultEvent(event, webView, wxShareType)
    }

    @Subscribe
    fun onEvent(event: WebNotifyEvent) {
        webView.let {
            // The event's notifyWebFun string is loaded as a URL in this page's WebView.
            JSHookAop.loadUrl(it, event.notifyWebFun)
            it.loadUrl(event.notifyWebFun)
        }
    }
}
