/*
 * Connects a hybrid WebView page to native sharing, login notices and image picking. Share
 * requests arrive as JSONObject parameters; getShareParamsObservable chooses a share kind from the
 * media prefix and gets any bitmap through getBitmapObservable and getShareBitmap. The resulting
 * WXManager.CommonParam then goes to a callback, a ShareDialog or shareToWx, depending on the
 * handler. Results return to the page through LoadWebJsController.notifyMessageToH5, always with
 * STATE_OK. The object keeps no state of its own and reads resources through
 * CustomApplication.context and the user and login singletons.
 */
package com.garvabex.parents.module.web

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.dialog.ShareDialog
import com.garvabex.parents.hybrid.HyBirdStateConstant
import com.garvabex.parents.hybrid.LoadWebJsController
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.event.WeiChatShareEvent
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.AppHelper
import com.garvabex.parents.utils.ImageSaveHelper
import io.reactivex.Observable
import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import org.json.JSONObject

object WebPageHelper {

    /**
     * The allow flag turns file access, content access and file-URL cross access on or off
     * together. JavaScript, DOM storage and automatic window opening are enabled whatever the flag
     * is.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun initWebviewSetting(settings: WebSettings, context: Context, allow: Boolean) {
        //设置支持javascript脚本
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = allow
        settings.allowContentAccess = allow
        settings.pluginState = WebSettings.PluginState.ON
        settings.allowFileAccessFromFileURLs = allow
        settings.allowUniversalAccessFromFileURLs = allow
        settings.allowUniversalAccessFromFileURLs = allow
        // Appends the app version to the agent string already set, so calling this twice on the
        // same settings appends the suffix twice.
        settings.userAgentString = settings.userAgentString + " htp-android/" + AppHelper.getVerName(context)
    }

    /**
     * Keeps only the query parameters that contain injectUserId; for example,
     * a/b?x=1&injectUserId=7&y=2 becomes a/b?injectUserId=7. A query without '&' is dropped
     * entirely, so a/b?injectUserId=7 becomes a/b. A URL lacking either '?' or injectUserId is
     * returned unchanged.
     */
    fun getSharePath(urlPath: String) : String{
        var path = urlPath
        if (urlPath.contains("?") and urlPath.contains("injectUserId")) {
            val list = urlPath.split("?")
            if (list[1].contains("&")) {
                val list2: List<String> = list[1].split("&").filter { it.contains("injectUserId") }
                var resultParam = ""
                list2.forEach {
                    resultParam += it
                }
                path = "${list[0]}?$resultParam"
            } else {
                path = list[0]
            }
        }
        return path
    }

    /**
     * Picks the decoder from the argument. An Int is a resource id, and an empty string or any
     * other type falls back to the bundled share logo. A '//'-prefixed string gets https: in front
     * and is fetched, a string starting with http is fetched as is, and any other string is read
     * as Base64. The trailing !! throws NullPointerException when decoding gives null.
     */
    fun getShareBitmap(params: Any) : Bitmap{
        return when(params) {
            is Int -> BitmapFactory.decodeResource(CustomApplication.context.resources, params)
            is String -> {
                when {
                    params.isEmpty() -> BitmapFactory.decodeResource(CustomApplication.context.resources, R.mipmap.share_pelvibex_logo)//没有配置logo用默认logo
                    params.startsWith("//") -> BitmapFactory.decodeStream(ImageSaveHelper.getImageStream(String.format("https:%s", params)))
                    params.startsWith("http") -> BitmapFactory.decodeStream(ImageSaveHelper.getImageStream(params))
                    else -> {
                        // Base64.decode throws IllegalArgumentException on malformed input; no
                        // data-URL prefix is removed before decoding.
                        val decode: ByteArray = Base64.decode(params, Base64.DEFAULT)
                        BitmapFactory.decodeByteArray(decode, 0, decode.size)
                    }
                }
            }
            else -> BitmapFactory.decodeResource(CustomApplication.context.resources, R.mipmap.share_pelvibex_logo)//没有配置logo用默认logo
        }!!
    }

    /**
     *  shareType: 0 分享到微信朋友圈；1 分享给微信好友
     *
     */
    fun shareToWx(shareType: Int, shareParam: WXManager.CommonParam) {
        // Maps shareType 0 to 1 and every other value to 0 before passing it to WXManager.
        val wxContentParams = WXManager.WxContentParams(if (shareType == 0) 1 else 0, shareParam)
        WXManager.shareContentToWx(wxContentParams)
    }

    /**
     *  shareType : 0 wxTimeline 分享至朋友圈  1 wxSession 分享给朋友
     */
    fun shareStatistic(statisticParams: WebStatisticParams?, shareType: Int) {
        // Nothing is tracked without statistic params; shareType 0 records the timeline event, and
        // any other value records the friend event.
        if (statisticParams != null) {
            StatisticsUtil.track(
                if (shareType == 0) EventParamEnum.FAMILY_CLICK_SHARE_TIMELINE else EventParamEnum.FAMILY_CLICK_SHARE_FRIEND,
                statisticParams.shareStaticsInfo
            )
        }
    }

    fun pdfUrlDelegate(pdfUrl: String): String {
        // Only URLs that end exactly in .pdf, case-sensitive and with nothing after it, open in
        // the viewer page under android_asset/pdf_js. The scheme-checked URL becomes that page's
        // file parameter, and every other URL passes through.
        return if (pdfUrl.endsWith(".pdf")) {
            "file:///android_asset/pdf_js/web/viewer.html?file=" + pdfUrl.checkScheme()
        } else {
            pdfUrl
        }
    }

    /**
     * A missing key becomes an empty string. The order of the prefix checks matters, because every
     * img-data value also starts with img.
     */
    fun getShareParamsObservable(shareParams: JSONObject) : Observable<WXManager.CommonParam>{
        val title = if (shareParams.has("title")) shareParams.getString("title") else ""
        val content = if (shareParams.has("content")) shareParams.getString("content") else ""
        val media = if (shareParams.has("media")) shareParams.getString("media") else ""
        val icon = if (shareParams.has("icon")) shareParams.getString("icon") else ""
        // Depending on the branch, this scheme-checked media value is used as the image source,
        // the video path or the shared page URL.
        val imagePath = media.checkScheme()
        //分享类型判断 图片 图片base64 视频 连接
        return when {
            media.startsWith("img-data") -> {
                // 本地图片 -- 将base64 转换为bitmap
                getBitmapObservable(imagePath).map {
                    WXManager.ShareImage(it, content)
                }
            }
            media.startsWith("img") -> {
                // 网络图片
                getBitmapObservable(imagePath).map {
                    WXManager.ShareImage(it, content)
                }
            }
            media.startsWith("video")-> {
                // 视频
                Observable.create<WXManager.CommonParam> {
                    it.onNext(WXManager.ShareVideo(imagePath))
                    it.onComplete()
                }
            }
            else -> {
                // 网络连接
                val bitmapPath = if (icon.isNotEmpty()) icon.checkScheme() else R.mipmap.share_pelvibex_logo
                // Any other media value, including an empty one, is shared as a link. The icon, or
                // the logo resource id when there is no icon, becomes the thumbnail, and the
                // link's query is reduced by getSharePath.
                getBitmapObservable(bitmapPath).map {
                    WXManager.ShareWeb(it, getSharePath(imagePath), title, content)
                }
            }
        }
    }

    /**
     * Decoding runs inside create when the Observable is subscribed, and
     * RxTransform.executor2main() is then applied. In RxJava's create, an exception thrown by
     * getShareBitmap is delivered as onError. The subscribers in this object pass empty error
     * handlers, so a failed decode produces no share.
     */
    fun getBitmapObservable(params: Any) : Observable<Bitmap> {
        return Observable
            .create {
                val shareBitmap = getShareBitmap(params)
                if (shareBitmap != null) {
                    it.onNext(shareBitmap)
                } else {
                    it.onError(IllegalArgumentException("bitmap is null"))
                }
                it.onComplete()
            }
            .compose(RxTransform.executor2main())
    }

    fun bitMapToBase64(): String {
        val bitmap: Bitmap = BitmapFactory.decodeResource(CustomApplication.context.resources, R.mipmap.share_pelvibex_logo)
        val output = ByteArrayOutputStream()
        // PNG is lossless, so Bitmap.compress ignores the quality value 60. Base64.DEFAULT also
        // inserts line breaks, unlike the NO_WRAP used in onSelectedImage.
        bitmap.compress(Bitmap.CompressFormat.PNG, 60, output)
        return String(Base64.encode(output.toByteArray(), Base64.DEFAULT))
    }
    /**
     * 微信分享回调通知
     */
    fun onGetShareResultEvent(event: WeiChatShareEvent, wv_details: WebView, wxShareType: String) {
        // Sends the share result to the View controller as shareCallback and echoes the channel
        // the caller passed in. The first argument of notifyMessageToH5 is the current time in
        // milliseconds as a string.
        val obj = JSONObject()
        obj.put(
            "channel",
            wxShareType)
        obj.put("isSuccess", event.isSuccess)
        obj.put("errMsg", event.errMsg)
        LoadWebJsController.notifyMessageToH5(
            System.currentTimeMillis().toString(),
            "shareCallback",
            "View",  //View controller
            obj,  //参数
            HyBirdStateConstant.STATE_OK,  //状态
            wv_details
        )
    }

    /**
     *  isTrigger : 是否在网页中触发 false 在底部显示分享图标
     */
    fun onGetShowShareIconEvent(params: JSONObject, activity: AppCompatActivity, shareContentAction: (WXManager.ShareWeb) -> Unit) {
        // The page's isTrigger is inverted. When it is absent or false, shareContentAction runs,
        // but only for ShareWeb params, so image and video params are dropped. When it is true, a
        // ShareDialog opens whose two actions share to the timeline (0) and to a friend (1).
        val isTrigger = if (params.has("isTrigger")) !params.getBoolean("isTrigger") else true
        if (isTrigger) {
            getShareParamsObservable(params).subscribe({
                if (it is WXManager.ShareWeb) {
                    shareContentAction.invoke(it)
                }
            }, { })
        } else {
            getShareParamsObservable(params).subscribe({ shareParams ->
                // 弹出分享的dialog
                ShareDialog(activity, { shareToWx(0, shareParams) }, { shareToWx(1, shareParams) }).show()
            }, { })
        }
    }

    /**
     *  channel: wxTimeline(分享到微信朋友圈)；wxSession(分享给微信好友)
     */
    fun onGetShareFunctionEvent(params: JSONObject) {
        val shareParamsObservable = getShareParamsObservable(params)
        // Only the exact strings wxSession and wxTimeline lead to a share. With any other channel,
        // or none, the params are still built, and any bitmap is decoded, but nothing is shared.
        val channel = if (params.has("channel")) params.getString("channel") else ""
        shareParamsObservable.subscribe({ shareParams ->
            when(channel) {
                "wxSession" -> shareToWx(1, shareParams)
                "wxTimeline" -> shareToWx(0, shareParams)
            }
        }, { })
    }

    /**
     *  用户登录/退出回调
     */
    fun onGetLoginStateChangeEvent(loginState: Int, wv_details: WebView) {
        val obj = JSONObject()
        // Only loginState 1 sends loginSuccess with the userId and token; every other value sends
        // logout with an empty object.
        val funcName = when (loginState) {
            1 -> {
                obj.put("userId", UserManager.getInstance().userId)
                obj.put("token", LoginManager.getInstance().loginToken)
                "loginSuccess"
            }
            else -> { "logout" }
        }
        LoadWebJsController.notifyMessageToH5(
            System.currentTimeMillis().toString(),
            funcName,
            "User",  //View controller
            obj,  //参数
            HyBirdStateConstant.STATE_OK,  //状态
            wv_details
        )
    }

    /**
     * 选择图片回调
     * {content: 'data:image/jpeg;base64,/xxx', message: 'xxx', status:''}
     */
    fun onSelectedImage(wv_details: WebView, activity: AppCompatActivity, imageUri: Uri) {

        // Only content and file URIs are decoded. With any other scheme, a missing file, a null
        // stream or an image that cannot be decoded, photoBmp stays null and the page is not
        // notified.
        val scheme: String? = imageUri.getScheme()
        var photoBmp: Bitmap? = null
        when (scheme) {
            ContentResolver.SCHEME_CONTENT -> {
                try {
                    photoBmp = activity.contentResolver.openInputStream(imageUri)
                        ?.use { BitmapFactory.decodeStream(it) }
                } catch (e: FileNotFoundException) {
                    photoBmp = null
                }
            }
            ContentResolver.SCHEME_FILE -> photoBmp = BitmapFactory
                .decodeFile(imageUri.path.toString().replace("file://", ""))
        }

        // Calculate the ratio of the picture and compress it
        if (photoBmp == null) {
            return
        }
        val width: Int = photoBmp.getWidth()
        val height: Int = photoBmp.getHeight()
        val matrix = Matrix()
        // Landscape images are turned a quarter turn, so the result is never wider than it is
        // tall.
        if (width > height) {
            matrix.postRotate(90f)
        }
        val newWidth = 720
        // The scale comes from the width before rotation, so a rotated image ends up 720 tall, not
        // 720 wide. For example, 1440x1080 rotates to 1080x1440 and scales by 0.5 to 540x720. An
        // upright 540x960 image scales by about 1.333 to 720x1280, so small images are enlarged.
        val scaleWidth: Float = newWidth.toFloat() / width.toFloat()
        matrix.postScale(scaleWidth, scaleWidth)
        val scaledBmp = Bitmap.createBitmap(photoBmp, 0, 0, photoBmp.getWidth(), photoBmp.getHeight(), matrix, true)

        var bStream: ByteArrayOutputStream? = null
        try {
            bStream = ByteArrayOutputStream()
            scaledBmp.compress(Bitmap.CompressFormat.JPEG, 100, bStream)
            // NO_WRAP keeps the Base64 text on one line, so the data URL matches the content
            // format described in the method comment.
            val imageStr = Base64.encodeToString(bStream.toByteArray(), Base64.NO_WRAP)
            val obj = JSONObject()
            // The file field is an empty object and status and message are empty strings; only
            // content carries the image.
            obj.put("file", JSONObject())
            obj.put("status", "")
            obj.put("message", "")
            obj.put("content", String.format("data:image/jpeg;base64,%s", imageStr))
            LoadWebJsController.notifyMessageToH5(
                System.currentTimeMillis().toString(),
                "pickImage",
                "View",  //View controller
                obj,  //参数
                HyBirdStateConstant.STATE_OK,  //状态
                wv_details
            )

            bStream.close()
            // The bitmaps are recycled only after compress has written the JPEG bytes, since
            // compress reads pixels from scaledBmp.
            photoBmp.recycle()
            scaledBmp.recycle()
        } catch (e: Exception) {
            // A failure while compressing, encoding or notifying is logged, and the page receives
            // no pickImage message.
            Log.e("WebPageHelper", "pickImage failed", e)
            bStream?.close()
        }
    }
}
