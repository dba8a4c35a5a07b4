/*
 * Static helpers for the payment screen: a URL prefix test, lookups of the app's version code,
 * label and version name through `PackageManager`, and WebView settings setup. `initWebSettings`
 * uses `getAppVersionName` to tag the user agent and is called by `WebPayFragment` before any page
 * loads. Failed lookups return -1, null or "" instead of throwing.
 */
package com.garvabex.webpay

import android.content.Context
import android.content.pm.PackageManager
import android.webkit.WebSettings

class WebPayUtil {
    companion object {

        fun isPayUrl(url: String): Boolean {
            return url.startsWith("http://plans.") || url.startsWith("https://plans.") ||
                    url.startsWith("http://nmg.") || url.startsWith("https://nmg.")
        }

        /**
         * 获得VerCode
         */
        fun getVerCode(context: Context): Int {
            var verCode = -1
            try {
                val packName = context.packageName
                verCode = context.packageManager.getPackageInfo(packName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return verCode
        }

        /**
         * 获得App 的名字
         */
        fun getAppName(context: Context): String? {
            var appName: String? = null
            try {
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                // `labelRes` is a resource id, so the name is resolved through the context's
                // resources in the current locale.
                val labelRes = packageInfo.applicationInfo.labelRes
                appName = context.resources.getString(labelRes)
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return appName
        }

        /**
         * 获得App版本名字
         */
        fun getAppVersionName(context: Context?): String {
            // A null context and any lookup exception both produce an empty string.
            context ?: return ""
            val version: String
            try {
                version = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                ).versionName
            } catch (e: Exception) {
                e.printStackTrace()
                return ""

            }

            return version
        }

        /**
         * `allowAccess` switches all four file and content access flags together; `WebPayFragment`
         * passes true.
         */
        fun initWebSettings(webSettings: WebSettings, context: Context, allowAccess: Boolean) {
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.domStorageEnabled = true
            webSettings.allowFileAccess = allowAccess
            webSettings.allowContentAccess = allowAccess
            webSettings.allowFileAccessFromFileURLs = allowAccess
            webSettings.allowUniversalAccessFromFileURLs = allowAccess
            webSettings.mediaPlaybackRequiresUserGesture = false
            // Version "2.3.1" gives "<default agent> htp-android/2.3.1". If the lookup fails, the
            // suffix ends at the slash. Calling this again on the same settings appends the suffix
            // a second time.
            webSettings.userAgentString =
                webSettings.userAgentString + " htp-android/" + getAppVersionName(context)
        }
    }
}
