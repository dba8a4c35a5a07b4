/*
 * Hosts a WebView payment page. `newInstance` packs url, userId and redirect into arguments, and
 * `onCreate` reads them back. `onViewCreated` configures the WebView, then asks `ClassIdHelper`
 * for a classId before loading the page with userId, and a nonzero classId, appended. The
 * `WebViewClient` intercepts every navigation: tenpay URLs get missing parameters added and are
 * reloaded, `alipays` URLs are rewritten and handed to an external activity, and the rest load in
 * place. `classId` is shared between the callback and the interceptor, so links followed before
 * the callback returns carry no classId.
 */
package com.garvabex.webpay

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.garvabex.parents.R
import com.garvabex.parents.hybrid.NotificationHyBirdInterface
import com.garvabex.parents.hybrid.ParamsObject

/**
 * Bundle keys used both by `newInstance` and `onCreate`; renaming one side only loses that value.
 */
private const val ARG_USERID = "ARG_USERID"
private const val ARG_URL = "ARG_URL"
private const val ARG_REDIRECT = "ARG_REDIRECT"

class WebPayFragment : Fragment(), NotificationHyBirdInterface {

    private val TAG = "WebPayFragment"
    private var userId: String? = null
    private var url: String? = null
    private var redirect: String? = null
    /**
     * Set only by the class-id callback when the result is nonzero; the URL interceptor reads it
     * to append classId.
     */
    private var classId: Int? = null
    lateinit var webView: WebView

    /**
     * Lazy so `ParamsObject` is built on first use in `initWebView`, after `webView` is assigned;
     * touching it earlier would fail on the uninitialized lateinit.
     */
    private val jsInjectObject by lazy { ParamsObject(activity as AppCompatActivity, webView, this) }

    companion object {

        @JvmStatic
        fun newInstance(url: String, userId: String, redirect: String) =
                WebPayFragment().apply {
                    arguments = Bundle().apply {
                        putString(ARG_USERID, userId)
                        putString(ARG_URL, url)
                        putString(ARG_REDIRECT, redirect)
                    }
                }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments all three fields stay null, and `onViewCreated` then loads nothing.
        arguments?.let {
            userId = it.getString(ARG_USERID)
            url = it.getString(ARG_URL)
            redirect = it.getString(ARG_REDIRECT)
            Log.d(TAG, "userId $userId")
            Log.d(TAG, "url $url")
            Log.d(TAG, "redirect $redirect")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_web_pay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        webView = view.findViewById(R.id.web_pay)
        initWebView()

        // When either value is missing, no class-id request is made and the configured WebView
        // stays blank.
        if (userId == null || url == null) {
            return
        }

        ClassIdHelper.requestClassId(userId!!, url!!, object : CallBack {
            override fun onClassIdResult(data: Data?) {
                val parse = Uri.parse(url)
                val builder = parse.buildUpon()
                builder.appendQueryParameter("userId", userId)

                // A null result shows the error toast but still loads the page, carrying userId
                // only.
                if (data != null) {
                    if (data.classId != 0) {
                        //掉起支付需要传classId
                        classId = data.classId
                        builder.appendQueryParameter("classId", classId.toString())
                    }
                } else {
                    activity?.runOnUiThread { Toast.makeText(context, "网络链接失败，请重试", Toast.LENGTH_LONG).show() }
                }
                Log.d(TAG, "webView.loadUrl ${builder.build()}")
                // `runOnUiThread` keeps the WebView call on the main thread whatever thread the
                // callback uses; if the fragment is detached, `activity` is null and nothing
                // loads.
                activity?.runOnUiThread {
                    val webView = webView
                    webView.loadUrl(builder.build().toString())
                }
            }
        })
    }

    private fun initWebView() {
        val webSettings = webView.settings
        WebPayUtil.initWebSettings(webSettings, requireContext(), true)
        webView.webViewClient = object : WebViewClient() {
            // Returning true on every path stops the WebView from navigating by itself, so each
            // branch must load or dispatch the URL. A null url is simply dropped.
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url == null) {
                    return true
                }
                Log.d("url====", url)

                if (url.contains("wx.tenpay.com")) {
                    //拦截h5支付的地址
                    val parse = Uri.parse(url)
                    val uri = parse.buildUpon()
                    // Plain substring checks on the raw URL avoid adding a parameter twice; a
                    // classId of null or 0 counts as absent.
                    if (!url.contains("userId=")) {
                        uri.appendQueryParameter("userId", userId)
                    }
                    if (!url.contains("classId=") && classId != null && classId != 0) {
                        uri.appendQueryParameter("classId", classId.toString())
                    }
                    view?.loadUrl(uri.build().toString())
                } else if (url.startsWith("alipays")) {
                    try {
                        val split = url.subSequence(url.indexOf("?") + 1, url.length)
                        val p2 = url.substring(0, url.indexOf("?") + 1) + "fromAppUrlScheme=htp://webpay.example&$split"
                        Log.d("p2====", p2)
                        val parse = Uri.parse(p2)
                        val uri = parse.buildUpon()
                        if (!url.contains("userId=")) {
                            uri.appendQueryParameter("userId", userId)
                        }
                        if (!url.contains("classId=") && classId != null && classId != 0) {
                            uri.appendQueryParameter("classId", classId.toString())
                        }
                        // The intent is started only if some installed activity resolves it;
                        // otherwise nothing happens. Any exception in this branch is discarded.
                        val intent = Intent("android.intent.action.VIEW", uri.build())
                        val componentName: ComponentName? =
                            activity?.packageManager?.let { intent.resolveActivity(it) }
                        if (componentName != null) {
                            startActivity(intent)
                        }
                    } catch (e: Exception) {
                    }
                } else {
                    view?.run {
                        loadUrl(url)
                    }
                }
                return true
            }
        }
        // Exposes `ParamsObject` to page scripts under the name "htp"; this relies on JavaScript
        // being enabled by `initWebSettings` above.
        webView.addJavascriptInterface(jsInjectObject, "htp")

    }

}
