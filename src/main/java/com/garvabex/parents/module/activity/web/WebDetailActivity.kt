/*
 * Hosts a web page in a Tencent X5 WebView, with a title bar, optional sharing to WeChat and a
 * JavaScript bridge. startWebDetailActivity packs the page, share and statistics parameters into
 * the Intent, and lazy properties read them back. initView normalises the URL into urlPath, which
 * initData, the share link builder and the page callbacks all read afterwards. Page events update
 * the title and share title, turn off the progress state, and route tel: links and bridge messages
 * through clickUrlStepPage.
 */
package com.garvabex.parents.module.activity.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.ReactBean
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.dialog.ImageOperateDialog
import com.garvabex.parents.dialog.ShareDialog
import com.garvabex.parents.extention.checkHttps
import com.garvabex.parents.sdk.SobotManager
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.pattern.TitleView
import com.tbruyelle.rxpermissions2.RxPermissions
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import android.webkit.JavascriptInterface
import kotlinx.android.synthetic.main.activity_web_details.*

class WebDetailActivity : BaseStateActivity() {

    companion object {
        private const val statisticParamsKey = "statistic_key"
        private const val shareParamsKey = "share_key"
        const val commonParamsKey = "commonParamsKey"

        /**
         * shareParams always gets an extra, a default WebShareParams when none is passed, so
         * shareParams is non-null unless a caller builds the Intent another way; statisticParams
         * is only put when non-null, so its lazy read then yields null.
         */
        fun startWebDetailActivity(
            context: Context,
            commonParam: WebCommonParam,
            shareParams: WebShareParams = WebShareParams(),
            statisticParams: WebStatisticParams? = null
        ) {
            Intent(context, WebDetailActivity::class.java).apply {
                putExtra(commonParamsKey, commonParam)
                putExtra(shareParamsKey, shareParams)
                if (statisticParams != null) {
                    putExtra(statisticParamsKey, statisticParams)
                }
            }.also {
                context.startActivity(it)
            }
        }
    }

    // The cast is to a non-null type, so opening this screen without the commonParamsKey extra
    // throws on first access.
    private val commonParams by lazy {
        intent.getSerializableExtra(commonParamsKey) as WebCommonParam
    }

    private val shareParams by lazy {
        intent.getSerializableExtra(shareParamsKey) as WebShareParams?
    }

    private val statisticParams by lazy {
        intent.getSerializableExtra(statisticParamsKey) as WebStatisticParams?
    }

    // Empty until initView fills it, so initData and getSharePath depend on initView having run
    // first.
    private var urlPath = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_web_details
    }

    override fun initView() {
        // urlPath is derived once here; every later load and share link uses this checked form
        // rather than the raw parameter.
        urlPath = commonParams.urlPath.checkHttps()
        findViewById<TitleView>(R.id.title_view).setViewTitle(commonParams.title)
        // The progress state is cleared either in onPageFinished or when progress reaches 100,
        // whichever comes first.
        setProgressState(true)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        initWebView()
        initListener()
    }

    override fun initData() {
        // PDF paths are not loaded directly but passed as the file query of an external viewer
        // page.
        if (urlPath.endsWith(".pdf")) {
            Log.e("urlPath","http://mozilla.github.io/pdf.js/web/viewer.html?file=$urlPath")
            wv_details.loadUrl("http://mozilla.github.io/pdf.js/web/viewer.html?file=$urlPath")
        } else wv_details.loadUrl(urlPath)

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first walks the WebView history and only falls through to the default behaviour,
        // leaving the screen, when there is nothing to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) and wv_details.canGoBack()) {
            wv_details.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        super.onDestroy()
        wv_details.webViewClient = null
        wv_details?.destroy()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        val settings = wv_details.settings
        wv_details.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                setProgressState(false)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url != null && url.contains("tel:")) {
                    clickUrlStepPage("phone", url.split(":")[1].replace("/", ""))
                } else view?.loadUrl(url)
                Log.e("webActivity-url_path",url)
                return true
            }
        }
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        // Local file access stays enabled, but file-URL pages may not read other files or other
        // origins.
        settings.allowFileAccess = true
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
        //注入包名版本  让h5判断移动端
        settings.setUserAgent(settings.userAgentString + " htp-android/${AppHelper.getVerName(this)}")

        wv_details.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    setProgressState(false)
                }
            }

            // A page title is used only when the caller gave none, and titles containing "http"
            // are ignored in both places.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if (commonParams.title.isNullOrEmpty()) {
                    if (!title.isNullOrEmpty() && !title.contains("http"))
                        title_view.setViewTitle(title)
                }
                //分享
                if (commonParams.shareFlag) {
                    // This mutates the shared shareParams object, so a share made after the page
                    // title arrives uses this title when none was supplied.
                    shareParams?.apply {
                        if (shareTitle.isNullOrEmpty()) {
                            if (!title.isNullOrEmpty() && !title.contains("http"))
                                shareTitle = title
                        }
                    }
                }

            }
        }
        //添加js调用对象方法
        wv_details.addJavascriptInterface(ParamsObject(), "htp")
    }

    // The left title button mirrors onKeyDown: history back first, then finish.
    private fun initListener() {
        title_view.setLeftViewClickListener {
            if (wv_details.canGoBack()) {
                wv_details.goBack()
            } else finish()
        }
        if (commonParams.shareFlag) {
            val rightView = ImageView(this)
            rightView.setImageResource(R.mipmap.share)
            title_view.addRightView(rightView, {
                onShareAction()
            })
        }
    }

    // Inside apply, this is the WebShareParams, so both dialog callbacks receive the same object
    // that onReceivedTitle may have filled in.
    private fun onShareAction() {
        statisticParams?.run { StatisticsUtil.track(shareStaticsEventName, shareStaticsInfo) }
        shareParams?.apply {
            ShareDialog(
                this@WebDetailActivity,
                { onShareGroup(this) },
                { onShareSingle(this) }
            ).show()
        }
    }

    // onShareGroup and onShareSingle differ only in the second WxContentParams argument and the
    // statistics event they track; the link shared is getSharePath, not urlPath.
    internal fun onShareGroup(shareParams: WebShareParams) {
        val thumb = getSharePath()
        val bitmap = BitmapFactory.decodeResource(resources, shareParams.shareBitmapResource)
        WXManager.shareContentToWx(
            WXManager.WxContentParams(
                4,
                1, WXManager.ShareWeb(
                    bitmap, thumb,
                    shareParams.shareTitle, shareParams.shareContent
                )
            )
        )
        statisticParams?.run {
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SHARE_TIMELINE, shareStaticsInfo)
        }
    }

    internal fun onShareSingle(shareParams: WebShareParams) {
        val thumb = getSharePath()
        val bitmap = BitmapFactory.decodeResource(resources, shareParams.shareBitmapResource)
        WXManager.shareContentToWx(
            WXManager.WxContentParams(
                4,
                0, WXManager.ShareWeb(
                    bitmap, thumb,
                    shareParams.shareTitle, shareParams.shareContent
                )
            )
        )
        statisticParams?.run {
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SHARE_FRIEND, shareStaticsInfo)
        }
    }

    // Keeps only query parameters containing injectUserId. "page?injectUserId=5&b=2" gives
    // "page?injectUserId=5". Several matching parameters are joined with no separator. With a
    // single parameter after "?" and no "&", the whole query is dropped: "page?injectUserId=5"
    // gives "page". URLs lacking "?" or injectUserId are returned as is.
    private fun getSharePath(): String {
        return if (urlPath.contains("?") and urlPath.contains("injectUserId")) {
            val split = urlPath.split("?")
            if (split[1].contains("&")) {
                val split1 = split[1].split("&")
                val split2 = split1.filter { it.contains("injectUserId") }
                var param = ""
                for (i in split2) {
                    param += i
                }
                "${split[0]}?$param"
            } else split[0]
        } else urlPath
    }

    // The action is chosen by prefix of url. An empty url returns at once, and prefixes not listed
    // do nothing.
    private fun clickUrlStepPage(url: String, vararg url_params: String) {
        if (url.isEmpty()) return
        when {
            url.startsWith("video") -> {

            }
            url.startsWith("http") or url.startsWith("https") -> {

            }
            url.startsWith("online-service") -> {
                SobotManager.startSobot(this)
            }
            url.startsWith("phone") -> {
                // The dial only starts after CALL_PHONE is granted; the number is the first extra
                // argument, or empty when none was passed, as with the bridge's openPage call.
                RxPermissions(this).request(Manifest.permission.CALL_PHONE)
                    .subscribe {
                        if (it) {
                            Intent(Intent.ACTION_DIAL).apply {
                                data = Uri.parse("tel:${url_params.getOrElse(0) { "" }}")
                            }.also { e -> startActivity(e) }
                        } else startApplicationDetailsSettings()
                    }

            }
        }

    }

    // Exposed to page scripts under the name "htp"; pages call postMessage with a JSON string
    // parsed into ReactBean and dispatched on its method field.
    inner class ParamsObject {
        @JavascriptInterface
        fun postMessage(content: String) {
            Log.e("any", content)
            val jsonToBean = Gson().fromJson<ReactBean>(
                content,
                object : TypeToken<ReactBean>() {}.type
            )

            // Unknown method names are ignored; openPage forwards only params.url, so actions
            // needing extra arguments get none from here.
            when (jsonToBean.method) {
                "openPage" -> clickUrlStepPage(jsonToBean.params.url)
                "popPage" -> finish()
                "handleImage" -> {//暂时处理保存图片的 actions
                    // The dialog work is posted with runOnUiThread because bridge calls are not
                    // guaranteed to arrive on the main thread.
                    runOnUiThread {
                        for (i in jsonToBean.params.actions) {
                            // Only the "save" action is acted on; one dialog opens per "save"
                            // entry in actions, each for the same img_url.
                            if (i == "save") {
                                ImageOperateDialog(
                                    this@WebDetailActivity,
                                    jsonToBean.params.img_url
                                ).show()
                            }
                        }
                    }
                }
            }
        }

    }

}
