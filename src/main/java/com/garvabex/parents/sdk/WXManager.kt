/*
 * Wraps WeChat authorization, mini program launch, sharing and opening the WeChat app.
 * Authorization and sharing report back asynchronously: their callbacks post WeiChatAuthEvent and
 * WeiChatShareEvent on the default EventBus, so callers must subscribe before calling rather than
 * expect a return value.
 */
package com.garvabex.parents.sdk

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.net.bean.event.WeiChatShareEvent
import com.garvabex.parents.utils.ToastUtil
import com.tencent.mm.standin.WeChatStandIn
import org.greenrobot.eventbus.EventBus

/**
 * 微信登录、分享、小程序
 */
object WXManager {

    /**
     * Has no members of its own. Only its subclass decides the share kind in shareContentToWx, and
     * a subclass other than the three below is sent as "text".
     */
    open class CommonParam

    /** 网页分享 */
    class ShareWeb(
        var thumb: Bitmap? = null,
        var webpageUrl: String = "",
        var title: String? = "",
        var description: String? = ""
    ) : CommonParam()

    /** 图片分享 */
    class ShareImage(val bitmap: Bitmap, val text: String?) : CommonParam()

    /** 视频分享 */
    class ShareVideo(val videoUrl: String?) : CommonParam()

    /**
     * @param scene 0 朋友圈 1 好友
     */
    class WxContentParams(val scene: Int, val param: CommonParam)

    /**
     * 微信授权；授权码以 WeiChatAuthEvent 发出（authType 0 登录）
     */
    fun wxLogin(authType: Int = 0) {
        /**
         * The caller's authType travels with the code so the subscriber can tell a login (0) from
         * other authorizations.
         */
        WeChatStandIn.authorize { code -> EventBus.getDefault().post(WeiChatAuthEvent(code, authType)) }
    }

    fun launchMiniProgram(path: String) {
        // Scene 0 and an empty callback: a mini program launch posts no event.
        WeChatStandIn.send(0, "miniProgram:$path") { }
    }

    fun shareContentToWx(params: WxContentParams) {
        // The kind comes from the param's class alone, for example a ShareImage gives "img".
        val kind = when (params.param) {
            is ShareWeb -> "webpage"
            is ShareImage -> "img"
            is ShareVideo -> "video"
            else -> "text"
        }
        // A failed share posts the message "分享失败", and a successful one posts an empty message.
        WeChatStandIn.send(params.scene, kind) { success ->
            EventBus.getDefault().post(WeiChatShareEvent(success, if (success) "" else "分享失败"))
        }
    }

    /** 打开微信 */
    fun stepToWeChat(context: Context) {
        // Null when no launchable WeChat package is installed.
        val intent: Intent? = context.packageManager.getLaunchIntentForPackage("com.tencent.mm")
        if (intent == null) {
            ToastUtil.showToast("请先安装微信")
            return
        }
        // The given context may be an application context, which can start an activity only in a
        // new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
