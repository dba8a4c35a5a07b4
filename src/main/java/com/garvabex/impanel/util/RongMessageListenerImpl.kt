/*
 * Decodes incoming RongIM text messages that carry a JSON envelope and routes them by content type
 * to overridable hooks on the main thread. The text is parsed into RongIMMessageBean, and its
 * Base64 msgBody is decoded and parsed into MsgBody. contentType then picks the hook: CMD and
 * CUSTOM pass the MsgBody, while TXT, IMG, AUDIO, VIDEO and EMOJI pass the outer
 * RongIMMessageBean. The default hooks do nothing, so subclasses override only the ones they need.
 */
package com.garvabex.impanel.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.google.gson.Gson
import com.garvabex.impanel.messagelist.bean.RongIMMessageBean
import com.garvabex.parents.net.bean.request.MsgBody
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import io.rong.message.TextMessage

open class RongMessageListenerImpl : RongIMClient.OnReceiveMessageWrapperListener() {

    /**
     * Posting through a main-looper handler runs every hook on the main thread, whichever thread
     * delivered the message.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())

    override fun onReceived(
        message: Message,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        // Only messages whose object name is "RC:TxtMsg" are handled. All others skip straight to
        // returning true.
        if (message.content != null && message.objectName != null &&
            message.objectName == "RC:TxtMsg") {
            val textMessage = message.content as TextMessage
            textMessage?.let {
                val content = it.content
                if (!TextUtils.isEmpty(content)) {
                    val gson = Gson()
                    // Malformed JSON and a null parse result both end handling early, returning
                    // true without calling a hook.
                    val messageBean = try {
                        gson.fromJson(content, RongIMMessageBean::class.java)
                    } catch (e: Exception) {
                        null
                    } ?: return true
                    // The block's value is the decoded msgBody. Because sender is decoded first, a
                    // failure to decode either field drops the message.
                    val msgBodyNick = try {
                        Base64Utils.decodeToString(messageBean.sender)
                        Base64Utils.decodeToString(messageBean.msgBody)
                    } catch (e: Exception) {
                        return true
                    }
                    if (!TextUtils.isEmpty(msgBodyNick)) {
                        val msgBody = try {
                            gson.fromJson(msgBodyNick, MsgBody::class.java)
                        } catch (e: Exception) {
                            null
                        } ?: return true
                        // Matching is case-sensitive, so "cmd", an empty value or an unknown
                        // contentType matches no branch and the message is dropped.
                        if (!TextUtils.isEmpty(msgBody.contentType)
                            && TextUtils.equals(msgBody.contentType, "CMD")
                        ) {
                            mHandler.post(object : Runnable {
                                override fun run() {
                                    onCmdMsgReceived(msgBody)
                                }
                            })
                        } else if (!TextUtils.isEmpty(msgBody.contentType)
                            && TextUtils.equals(msgBody.contentType, "CUSTOM")
                        ) {
                            mHandler.post(object : Runnable {
                                override fun run() {
                                    onCustomMsgReceived(msgBody)
                                }
                            })
                        } else if (!TextUtils.isEmpty(msgBody.contentType)
                            && (TextUtils.equals(msgBody.contentType, "TXT")
                                    || TextUtils.equals(msgBody.contentType, "IMG")
                                    || TextUtils.equals(msgBody.contentType, "AUDIO")
                                    || TextUtils.equals(msgBody.contentType, "VIDEO")
                                    || TextUtils.equals(msgBody.contentType, "EMOJI"))
                        ) {
                            mHandler.post(object : Runnable {
                                override fun run() {
                                    // This hook gets the envelope with msgBody still encoded, so
                                    // an override that needs the body has to decode it itself.
                                    onImMsgReceived(messageBean)
                                }
                            })
                        }
                    }
                }
            }
        }
        // Every path returns true, whether or not a hook was scheduled.
        return true
    }

    protected open fun onImMsgReceived(rongIMMessageBean: RongIMMessageBean) {}

    /**
     * 针对 收到CMD 逻辑处理
     */
    protected open fun onCmdMsgReceived(msgBody: MsgBody) {}

    /**
     * 针对 收到CUSTOM 逻辑处理
     */
    protected open fun onCustomMsgReceived(msgBody: MsgBody) {}
}
