/*
 * Shows one web page inside MainActivity, loading a URL taken from the serialized WebCommonParam
 * arguments, and adds a title bar, a login banner, pull-to-refresh, a share button and image
 * upload around it. initView sets up the views, registers with EventBus and calls initWebView,
 * which installs the WebViewClient, the WebChromeClient and the JavaScript object named "htp".
 * initData works out urlPath and loads it, and for pay URLs it first asks for a class id.
 * releaseWebView is the shared reset path: it flags needToClear, clears history and cache and
 * reloads urlPath, and refresh, close, back, login and A/B events all call it. A pending
 * file-chooser callback is kept in mFilePathCallback, and each path that answers it sets it back
 * to null.
 */
package com.garvabex.parents.module.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.setVisibleOrGone
import com.garvabex.parents.extention.visible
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
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.ShopABTestEvent
import com.garvabex.parents.net.bean.event.WeiChatShareEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.ImageSelectorHelper
import com.garvabex.parents.utils.MainThreadHelper
import com.garvabex.parents.utils.NetWatchdog
import com.garvabex.parents.widget.CustomerSwipeRefreshLayout
import com.garvabex.parents.widget.statusbar.StatusBarView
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
import org.json.JSONObject

/**
 * comment: 展示web详情
 */
class WebDetailFragment : BaseFragment(), ImageSelectorHelper.ImageSelectorCallBack, ViewHyBirdInterface, NotificationHyBirdInterface {
    /**
     * Home URL of this page, set in initData after checkScheme. releaseWebView reloads it,
     * onBackPressedSupport matches against it, and share parameters and exposure statistics use
     * it.
     */
    internal var urlPath: String = ""
    /**
     * Set by releaseWebView so that doUpdateVisitedHistory clears the history a second time once
     * the reload is recorded. The reloaded page then becomes the first entry, and canGoBack is
     * false.
     */
    private var needToClear = false
    /**
     * Set in onPageFinished from network availability at that moment, not from the HTTP status.
     * onHiddenChanged reloads the page when it is shown again while this is false.
     */
    private var isLoadUrlSuccess: Boolean = false
    /**
     * Class id returned by ClassIdHelper for pay pages. Null or 0 means none, and
     * shouldOverrideUrlLoading appends it only when it is set and nonzero.
     */
    private var classId: Int? = null
    /**
     * Read lazily from the "commparams" argument, so the cast expects the fragment to have been
     * built by newInstance.
     */
    private val commonParams by lazy {
        arguments?.getSerializable("commparams") as WebCommonParam
    }

    companion object {
        /**
         * Only place that writes the "commparams" argument that commonParams reads back.
         */
        fun newInstance(commparams: WebCommonParam): WebDetailFragment {
            val bundle = Bundle()
            bundle.putSerializable("commparams", commparams)
            val webDetailFragment = WebDetailFragment()
            webDetailFragment.arguments = bundle
            return webDetailFragment
        }
    }

    /**
     * Lazily built with this fragment as both host and callback, so every picked image comes back
     * through onSelected.
     */
    private val imageSelectorHelper: ImageSelectorHelper by lazy {
        ImageSelectorHelper(
                this,
                this, false
        )
    }

    /**
     * Built on first use. The first two actions run camera capture or the file chooser behind the
     * permission check. The third answers any pending file callback with null so the WebView can
     * open a chooser again later.
     */
    private val imageDialog by lazy {
        UploadImageDialog(requireActivity(), {
            getPermissions {
                imageSelectorHelper.takePhoto()
            }
        },
                {
                    getPermissions {
                        imageSelectorHelper.openSelectFileChooser()
                    }
                },
                {
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                }
        )
    }

    /**
     * Created when the fragment is constructed, before initData has set urlPath. initShareParams
     * replaces it once a finished page turns out to need sharing.
     */
    internal var webShare: WXManager.ShareWeb = WXManager.ShareWeb(webpageUrl = urlPath)
    private var receiveWebTitle: String? by Delegates.observable("") { property, oldValue, newValue ->
        if (newValue != oldValue) {
            if (newValue?.contains(("http")) == false) {
                requireView().findViewById<TextView>(R.id.tv_title)?.let {
                    it.text = newValue
                }
            }
        }
    }
    /**
     * Bridge object created on first use in initWebView, holding the activity, the WebView and
     * this fragment. It needs the view to exist already.
     */
    private val jsInjectObject by lazy {
        ParamsObject(
                activity as AppCompatActivity,
                requireView().findViewById<WebView>(R.id.webView), this@WebDetailFragment
        )
    }
    /**
     * True when urlPath is a pay URL according to WebPayUtil. It gates appending the user and
     * class ids and the handling of payment schemes in shouldOverrideUrlLoading.
     */
    private var isPlanWeb = false

    /**
     * Share type reported by the page through shareTo, passed back with the share result in the
     * WeiChatShareEvent handler.
     */
    private var wxShareType = ""
    /**
     * Pending WebView file-chooser callback. onSelected, a cancelled activity result, permission
     * denial and the dialog's cancel action each deliver a value to it and then clear it.
     */
    internal var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        if (LoginManager.instance.isLogin()) {
            requireView().findViewById<LinearLayout>(R.id.lin_un_login).gone()
            requireView().findViewById<StatusBarView>(R.id.statusBarView).gone()
        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_un_login).visible()
            requireView().findViewById<StatusBarView>(R.id.statusBarView).visible()
        }

        LogUtils.e("--webview regist")
        // Paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this)

        // Title bar shows only when ishShowTitleBar is true. A null value falls back to hidden.
        requireView().findViewById<RelativeLayout>(R.id.rl_title_bar).setVisibleOrGone(commonParams?.ishShowTitleBar
                ?: false)

        initWebView()

        // Goes back one step inside the web history and reveals the close button. At the first
        // page it resets the WebView instead and asks MainActivity to switch to "/main/profile".
        requireView().findViewById<ImageView>(R.id.iv_finish).setOnClickListener {
            if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                requireView().findViewById<WebView>(R.id.webView).goBack()
            } else {
                releaseWebView()
                (activity as MainActivity).pageStep("/main/profile")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            releaseWebView()
            (activity as MainActivity).pageStep("/main/profile")
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Initial title from the arguments. It still passes through the "http" filter of the
        // observable.
        receiveWebTitle = commonParams?.title

        requireView().findViewById<CustomerSwipeRefreshLayout>(R.id.swipeLayout).run {
            setColorSchemeResources(com.garvabex.parents.R.color.color_FF8134)
            setProgressBackgroundColorSchemeResource(android.R.color.white)
        }
        // Refresh resets to urlPath rather than reloading the current page. The spinner is stopped
        // in a posted call after the reset has started.
        requireView().findViewById<CustomerSwipeRefreshLayout>(R.id.swipeLayout).setOnRefreshListener {
            releaseWebView()
            requireView().findViewById<CustomerSwipeRefreshLayout>(R.id.swipeLayout)?.post {
                requireView().findViewById<CustomerSwipeRefreshLayout>(R.id.swipeLayout)?.setRefreshing(false)
            }
        }

        // Routed through DealDoubleClickHelper so repeated taps do not open the login route more
        // than once at a time.
        DealDoubleClickHelper.click(requireView().findViewById<Button>(R.id.btn_login)) {
            RouterEnter(activity).build("/app/login_dialog").push(null)
        }
    }

    override fun onBackPressedSupport(): Boolean {
        return if (!commonParams?.ishShowTitleBar!!) {
            super.onBackPressedSupport()
        } else if (!requireView().findViewById<WebView>(R.id.webView).url!!.contains(urlPath) && requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
            requireView().findViewById<WebView>(R.id.webView).goBack()
            return true
        } else {
            releaseWebView()
            super.onBackPressedSupport()

        }
    }

    /**
     * Allows mixed content in compatibility mode on API 21 and up, applies the shared settings
     * from WebPageHelper, then installs both clients and the "htp" bridge.
     */
    private fun initWebView() {
        val webSetting = requireView().findViewById<WebView>(R.id.webView).settings
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        WebPageHelper.initWebviewSetting(webSetting, requireContext(), true)

        requireView().findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // A null activity means the fragment is detached, so nothing is touched. The progress
            // indicator shows only when visible and logged in. The share icon stays hidden until
            // onPageFinished decides, and the exposure event always reports urlPath, not the
            // started URL.
            override fun onPageStarted(webView: WebView?, url: String?, bitmap: Bitmap?) {
                super.onPageStarted(webView, url, bitmap)
                if (activity == null) {
                    return
                }
                if (isVisible && LoginManager.instance.isLogin()) {
                    (activity as BaseActivity).setProgressState(true)
                }
                setShareViewVisible(false)
                StatisticsUtil.track(EventParamEnum.FAMILY_ARTICLE_EXPOSE, WebModelInfo(urlPath))
            }

            // Stops the progress indicator, then asks the page for window.htp.isResponseHTP. The
            // JSON-encoded result parses as true only for "true", so "false" and an undefined
            // value (returned as "null") both lead to the share icon following shareFlag.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (activity == null) {
                    return
                }
                (activity as BaseActivity).setProgressState(false)
                //页面加载完成后检测overrideUrlLoading方法是否已经失效，否则显示分享按钮
                requireView().findViewById<WebView>(R.id.webView).evaluateJavascript("javascript:window.htp.isResponseHTP") { value ->
                    if (value != null && !java.lang.Boolean.parseBoolean(value)) {
                        if (commonParams?.shareFlag!!) {
                            initShareParams()
                        }
                        setShareViewVisible(commonParams?.shareFlag!!)
                    }
                }

                // Records only whether a network was present when loading finished.
                if (!NetWatchdog.hasNet(requireActivity())) {
                    isLoadUrlSuccess = false
                } else {
                    isLoadUrlSuccess = true
                }
            }

            // Returns true on every branch except the payment host on plan pages, so in all other
            // cases this method decides what happens, loading ordinary links itself with loadUrl.
            // The "userId=" and "classId=" checks are substring tests on the whole URL.
            override fun shouldOverrideUrlLoading(view: WebView?, p1: String?): Boolean {
                var url = p1
                // Only the plan site's own links get the user and class ids.
                if (isPlanWeb && url != null && WebPayUtil.isPayUrl(url)) {
                    val uriBuild = Uri.parse(url).buildUpon()
                    if (!url.contains("userId=")) {
                        uriBuild.appendQueryParameter("userId", UserManager.instance.userId.toString())
                    }
                    if (!url.contains("classId=") && classId != null && classId != 0) {
                        uriBuild.appendQueryParameter("classId", classId.toString())
                    }
                    url = uriBuild.build().toString()
                }
                if (url != null && url.contains("tel:")) {
                    RouterEnter(requireActivity() as Activity).build("AMS/system/phone")
                            .push(hashMapOf("tel" to url.split(":")[1].replace("/", "")))
                } else if (url!!.startsWith("weixin") || url.startsWith("tbopen://m.taobao.com") || url.startsWith("openapp.jdmobile://")) {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {

                    }
                } else if (url.contains("wx.tenpay.com") && isPlanWeb) {
                    return super.shouldOverrideUrlLoading(view, url);
                }  else if (url.startsWith("alipays") && isPlanWeb) {
                    try
                    {
                        var i = url.indexOf("?") + 1
                        var newUrl=url.substring(0,i)
                        newUrl += "fromAppUrlScheme=htp://parents-app.example&"
                        newUrl+=url.subSequence(i,url.length)
                        Log.d("p2====", newUrl);
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
                        if (intent.resolveActivity(requireActivity().packageManager) != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                }
                else {
                    // JSHookAop.loadUrl is called before each loadUrl in this class so the
                    // analytics bridge sees the page being loaded.
                    view?.let {
                        JSHookAop.loadUrl(it, url)
                        it.loadUrl(url)
                    }
                }
                // After any handled navigation the close button appears once there is history to
                // leave.
                if (requireView().findViewById<WebView>(R.id.webView).canGoBack()) {
                    requireView().findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
                }
                return true
            }

            // Consumes needToClear once, after the reset load has been recorded, so later
            // navigations keep their history.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (needToClear) {
                    requireView().findViewById<WebView>(R.id.webView).clearHistory()
                    needToClear = false
                    LogUtils.e("webview clear history")
                }
            }
        }
        requireView().findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Progress 100 also hides the indicator, in case onPageFinished is late or
                // skipped.
                if (newProgress == 100) {
                    activity?.let {
                        (activity as BaseActivity).setProgressState(false)
                    }
                }
            }

            // The page's own title is used only when the arguments gave none.
            override fun onReceivedTitle(view: WebView?, title: String) {
                super.onReceivedTitle(view, title)
                commonParams?.let {
                    if (TextUtils.isEmpty(it.title)) {
                        receiveWebTitle = title
                    }
                }
            }

            // Returning true tells the WebView that this fragment will answer filePathCallback. A
            // capture request opens the camera directly, and anything else goes through the upload
            // dialog.
            override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
                LogUtils.e("onShowFileChooser--")
                mFilePathCallback = filePathCallback
                getPermissions {
                    if (fileChooserParams.isCaptureEnabled) {
                        imageSelectorHelper.takePhoto()
                    } else {
                        imageDialog.show()
                    }
                }
                return true
            }
        }
        // Both interfaces are set before the object is exposed as "htp", the same name
        // onPageFinished queries as window.htp.
        jsInjectObject.viewHyBirdInterface = this
        jsInjectObject.notificationHyBirdInterface = this
        requireView().findViewById<WebView>(R.id.webView).addJavascriptInterface(jsInjectObject, "htp")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_web_details
    }

    fun isLazyLoad(): Boolean {
        return false
    }

    /**
     * Normalizes urlPath and decides whether this is a plan page. A plan page while logged out
     * shows a login dialog after 200 ms on whichever activity is then on top, and finishes this
     * one without loading.
     */
    override fun initData() {
        urlPath = commonParams?.urlPath.orEmpty().checkScheme()
        isPlanWeb = WebPayUtil.isPayUrl(urlPath)
        if (isPlanWeb) {
            if (!LoginManager.instance.isLogin()) {
                MainThreadHelper.postDelay({
                    val topActivity = CustomApplication.topActivity
                    topActivity?.let {
                        LoginDialog(topActivity).setLoginCallback(object : LoginDialog.ILoginCallback {
                            override fun onLoginSuccess() {}
                        }).show()
                    }
                }, 200L)
                activity?.finish()
                return
            }
            // The callback builds the URL from urlPath with the returned userId, and adds classId
            // when it is nonzero. Null data shows a toast and loads nothing. The plain urlPath
            // load below still runs right away, and this load replaces it when the result arrives.
            // UI work goes through runOnUiThread, whatever thread delivers the callback.
            ClassIdHelper.requestClassId(UserManager.instance.userId.toString(), urlPath, object : CallBack {
                override fun onClassIdResult(data: Data?) {
                    val uriBuild = Uri.parse(urlPath).buildUpon()
                    uriBuild.appendQueryParameter("userId", data?.userId.toString())
                    data?.let {
                        if (data.classId != 0) {
                            classId = data.classId
                            uriBuild.appendQueryParameter("classId", classId.toString())
                        }
                    }
                            ?: run {
                                activity?.let {
                                    it.runOnUiThread { Toast.makeText(context, "网络链接失败，请重试", Toast.LENGTH_LONG).show() }
                                }
                                return
                            }
                    activity?.let {
                        it.runOnUiThread {
                            view?.findViewById<WebView>(R.id.webView)?.let {
                                val url = uriBuild.build().toString()
                                JSHookAop.loadUrl(it, url)
                                it.loadUrl(url)
                            }

                        }
                    }
                }
            })

        } else {
            isPlanWeb = false
        }

        //重置商品url
        if (urlPath.contains(Constants.ConfigConstant.URL_TAB_SHOP)) {
            // Any shop URL, whatever parameters it had, becomes the shop constant plus the current
            // test ids. For example testId 3 and groupId 7 give "…&testId=3&groupId=7".
            urlPath = Constants.ConfigConstant.URL_TAB_SHOP + "&testId=${MainActivity.testId}&groupId=${CustomApplication.shopABTestId}"
        }
        requireView().findViewById<WebView>(R.id.webView).let {
            JSHookAop.loadUrl(it, urlPath)
            it.loadUrl(urlPath)
        }


        LogUtils.e(LOGTAG + "url_path", urlPath)
    }

    /**
     * Resets the page and unregisters from EventBus, undoing the registration made in initView.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LogUtils.e("--webview unregist")
        releaseWebView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds a shop urlPath with the current test ids, marks history for a second clear, clears
     * history and cache, then reloads the home URL.
     */
    private fun releaseWebView() {
        //重置商品url
        if (urlPath.contains(Constants.ConfigConstant.URL_TAB_SHOP)) {
            urlPath = Constants.ConfigConstant.URL_TAB_SHOP + "&testId=${MainActivity.testId}&groupId=${CustomApplication.shopABTestId}"
        }
        needToClear = true
        requireView().findViewById<WebView>(R.id.webView).clearHistory()
        requireView().findViewById<WebView>(R.id.webView).clearCache(true)
        requireView().findViewById<WebView>(R.id.webView).let {
            JSHookAop.loadUrl(it, urlPath)
            it.loadUrl(urlPath)
        }

    }

    /**
     * The uri goes both to the WebView's file callback, if one is pending, and to WebPageHelper.
     * This covers pages that use a file input and pages that use the pickImage bridge.
     */
    override fun onSelected(imgBitmap: Bitmap?, imgFile: File?, uri: Uri) {
        try {
            mFilePathCallback?.onReceiveValue(arrayOf(uri))
            mFilePathCallback = null
            WebPageHelper.onSelectedImage(requireView().findViewById<WebView>(R.id.webView), activity as AppCompatActivity, uri)
        } catch (e: Exception) {
        }
        imageDialog.dismiss()
    }

    /**
     * RESULT_OK is forwarded to imageSelectorHelper, which ends in onSelected. A cancel answers
     * the pending file callback with null. Other result codes leave it pending.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (resultCode) {
            Activity.RESULT_OK -> imageSelectorHelper.onActivityResult(requestCode, resultCode, data)
            Activity.RESULT_CANCELED -> try {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            } catch (e: Exception) {
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Asks for camera and storage read permissions together. Granting runs the action, and denial
     * shows a toast and answers any pending file callback with null.
     */
    private fun getPermissions(onPermissionGrant: () -> Unit) {
        ShowPermissionsDialog(requireActivity(),
                {
                    onPermissionGrant()
                },
                {
                    ToastUtil.showToast("请先授予照片读取权限后上传图片")
                    try {
                        mFilePathCallback?.onReceiveValue(null)
                        mFilePathCallback = null
                    } catch (e: Exception) {
                    }
                }
        ).setUploadHaiBao(true).isAllGranted(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE).check()
    }

    //设置分享默认参数
    private fun initShareParams() {
        //获取分享缩略图
        webShare = WXManager.ShareWeb(WebPageHelper.getShareBitmap(R.mipmap.share_pelvibex_logo), urlPath, if (TextUtils.isEmpty(receiveWebTitle)) "示例应用"
        else receiveWebTitle
                , " ")
    }

    /**
     * Sets visibility and rebinds the click each time it is called. On click the share URL passes
     * through getSharePath. The two dialog actions use index 0 and 1 for both the share target and
     * the statistics.
     */
    private fun setShareViewVisible(isShow: Boolean) {
        val ivShare = requireView().findViewById<ImageView>(R.id.iv_share)
        ivShare?.let {
            it.visibility = if (isShow) View.VISIBLE else View.GONE
            DealDoubleClickHelper.click(it) {
                webShare.webpageUrl = WebPageHelper.getSharePath(webShare.webpageUrl)
                ShareDialog(requireContext(), {
                    // 分享给微信
                    WebPageHelper.shareToWx(0, webShare)
                    val statisticParams: WebStatisticParams = WebStatisticParams()
                    WebPageHelper.shareStatistic(statisticParams, 0)

                }, {
                    //分享到微信朋友圈
                    WebPageHelper.shareToWx(1, webShare)
                    val statisticParams: WebStatisticParams = WebStatisticParams()
                    WebPageHelper.shareStatistic(statisticParams, 1)
                }).show()
            }
        }
    }

    /**
     * Called from the JavaScript bridge and does nothing while the fragment is not visible. Type 0
     * hides the share icon when "isTrigger" is true and shows it when the key is missing or false,
     * then stores the reported share type. Type 1 passes the params to WebPageHelper. A success
     * result is returned in every case.
     */
    override fun shareTo(params: JSONObject, shareType: Int): HybridResult {
        if (isVisible) {
            requireActivity()?.runOnUiThread {
                when (shareType) {
                    0 -> {//setIvsharevisible
                        setShareViewVisible(!(if (params.has("isTrigger")) params.getBoolean("isTrigger") else false))
                        WebPageHelper.onGetShowShareIconEvent(params, activity as AppCompatActivity) {
                            wxShareType = it.toString()
                        }
                    }
                    1 -> {
                        WebPageHelper.onGetShareFunctionEvent(params)
                    }
                }
            }
        }
        return initSuccessDefaultJsResult()
    }


    /**
     * Opens the upload dialog only while visible. The chosen image reaches the page through
     * onSelected even when no file callback is pending.
     */
    override fun pickImage(): HybridResult {
        if (isVisible) {
            getPermissions {
                imageDialog.show()
            }
        }
        return initSuccessDefaultJsResult()
    }

    /**
     * Prefix used by the urlPath log in initData.
     */
    private val LOGTAG: String = "WebFragment-"

    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        LogUtils.e("--webview clear data  " + loginStateEvent.loginState)
        if (loginStateEvent.loginState != 1) {
            requireView().findViewById<LinearLayout>(R.id.lin_un_login).visible()
            requireView().findViewById<StatusBarView>(R.id.statusBarView).visible()
        }
        //商品页不需要重置
        if (!urlPath.contains(Constants.ConfigConstant.URL_TAB_SHOP)) {
            releaseWebView()
        }
        WebPageHelper.onGetLoginStateChangeEvent(loginStateEvent.loginState, requireView().findViewById<WebView>(R.id.webView))
    }

    @Subscribe
    fun onEvent(shopABTestEvent: ShopABTestEvent) {
        releaseWebView()

        if (LoginManager.instance.isLogin()) {
            requireView().findViewById<LinearLayout>(R.id.lin_un_login).postDelayed({
                requireView().findViewById<LinearLayout>(R.id.lin_un_login).gone()
                requireView().findViewById<StatusBarView>(R.id.statusBarView).gone()
            }, 200)
        } else {
            requireView().findViewById<LinearLayout>(R.id.lin_un_login).visible()
            requireView().findViewById<StatusBarView>(R.id.statusBarView).visible()
        }
    }

    @Subscribe
    fun onEvent(event: WeiChatShareEvent) {
        if (isVisible) {
            WebPageHelper.onGetShareResultEvent(event, requireView().findViewById<WebView>(R.id.webView), wxShareType)
        }
    }


    /**
     * Hiding clears the host's progress indicator. Showing again after a load that finished
     * without network reloads urlPath.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            activity?.let {
                (activity as BaseActivity).setProgressState(false)
            }
        }
        if (!hidden && !isLoadUrlSuccess) {
            releaseWebView()
        }
    }


    @Subscribe
    fun onEvent(event: WebNotifyEvent) {
        val notifyWebFun = event.notifyWebFun
        requireView().findViewById<WebView>(R.id.webView).let {
            JSHookAop.loadUrl(it, notifyWebFun)
            it.loadUrl(notifyWebFun)
        }
    }


}
