/*
 * Sends a student's text, image and voice messages to a teacher through the IM service and mirrors
 * each one as a local chat bubble. Every send first builds an IMMsgHistoryBean and passes it to
 * view.fillMsg so the bubble appears at once. That same bean object is later handed to
 * updateMsgSuccess, carrying the server msgId, or to updateMsgFailed. Images and audio are
 * uploaded through OSSClientManager first, and the IM request carries the returned URL instead of
 * the local path. Each request outcome is also reported to LearningAssistBPUtil, and the resend
 * flag picks the resend event over the type-specific one.
 */
package com.garvabex.parents.module.im.presenter

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.garvabex.impanel.LearningAssistBPUtil
import com.garvabex.impanel.util.BitmapSaver
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.impanel.util.OSSClientManager
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.ide.contract.IMContract
import com.garvabex.parents.net.bean.request.AudioMsg
import com.garvabex.parents.net.bean.request.Extra
import com.garvabex.parents.net.bean.request.ImRequest
import com.garvabex.parents.net.bean.request.ImgMsg
import com.garvabex.parents.net.bean.request.LearningInfo
import com.garvabex.parents.net.bean.request.MsgBody
import com.garvabex.parents.net.bean.request.OnlineStatus
import com.garvabex.parents.net.bean.request.TxtMsg
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean
import com.garvabex.parents.pattern.BasePresenter

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Date

import top.zibin.luban.Luban

/**
 * Sender and receiver strings use the "student:" and "teacher:" prefixes, and every request
 * addresses a single teacher as a one-element array.
 */
class IMPresenter() : BasePresenter<IMContract.View>(), IMContract.Presenter {

    override fun sendTextMsg(
        text: String,
        teacherId: Int,
        learningInfo: LearningInfo?,
        isOnline: Boolean,
        resend: Boolean
    ) {
        // The local copy stamps msgTime in whole seconds (5250 ms on the clock gives 5) and leaves
        // msgId null until the server answers. It sets sendState to 1 and direction to 0, and
        // OnlineStatus gets 1 when isOnline is true, otherwise 0.
        val msgHistoryBean = IMMsgHistoryBean(
            msgId = null, sender = "student:${UserManager.getInstance().userId}",
            receiver = "teacher:${teacherId}", direction = 0,
            msgBody = MsgBody(
                contentType = "TXT",
                txtMsg = TxtMsg(text = text),
                extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
            ), msgTime = System.currentTimeMillis() / 1000, sendState = 1
        )
        view?.fillMsg(msgHistoryBean)

        // The request rebuilds the MsgBody instead of reusing the bean's, so any change to the
        // payload has to be made in both places.
        val observable = apiService.sendIMMsg(
            ImRequest(
                from = "student:${UserManager.getInstance().userId}",
                to = arrayOf("teacher:${teacherId}"),
                msgBody = MsgBody(
                    contentType = "TXT",
                    txtMsg = TxtMsg(text = text),
                    extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                ), bizId = "online_class", appId = "im-business"
            )
        )
        // The success lambda receives the response; the failure lambda receives a message and an
        // error code.
        addDisposable(DataTransformUtil.transformData(observable), {
            LogUtils.d("im send txt succeed")
            // Writes the server-assigned msgId into the very object already passed to fillMsg,
            // then returns that object to the view.
            msgHistoryBean.msgId = it.get().sendResult.msgId
            view?.updateMsgSuccess(msgHistoryBean)
            // Success reports code 0; resend selects resendClick, otherwise the text-specific
            // wordsSendClick event.
            if (resend) {
                LearningAssistBPUtil.resendClick(0, "success")
            } else {
                LearningAssistBPUtil.wordsSendClick(0, "success")
            }
        }, { msg, code ->
            LogUtils.e("im send txt failed:$msg errCode : $code")
            view?.updateMsgFailed(msgHistoryBean)
            // On failure the server error code is reported in place of 0, with the same resend
            // split.
            if (resend) {
                LearningAssistBPUtil.resendClick(code, "fail")
            } else {
                LearningAssistBPUtil.wordsSendClick(code, "fail")
            }
        })
    }

    override fun sendImgMsg(
        context: Context,
        bitmap: Bitmap,
        teacherId: Int,
        learningInfo: LearningInfo?,
        isOnline: Boolean,
        resend: Boolean
    ) {
        // Declared nullable and mutable because the bean can only be built once the compressed
        // file exists, inside the subscribe callback, while the upload and error callbacks below
        // also need to reach it.
        var msgHistoryBean: IMMsgHistoryBean? = null
        Flowable.just(bitmap)
            .map {
                // Runs on the io scheduler. The bitmap is written to a file named after the
                // current millisecond time, Luban compresses it synchronously through get(), and
                // the first returned file is passed on.
                val path = BitmapSaver.saveBitmap(context, it, "${Date().time}.jpg")
                val files = Luban.with(context)
                    .load(path)
                    .get()
                files[0]
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file ->
                msgHistoryBean = IMMsgHistoryBean(
                    msgId = null, sender = "student:${UserManager.getInstance().userId}",
                    receiver = "teacher:${teacherId}",
                    direction = 0, msgBody = MsgBody(
                        contentType = "IMG",
                        imgMsg = ImgMsg(file.path, ""),
                        extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                    ), msgTime = System.currentTimeMillis() / 1000, sendState = 1
                )

                // The bubble points at the compressed local file, so it can render before the
                // upload finishes.
                view?.fillMsg(msgHistoryBean)

                // Uploads under the im/images/ prefix, keyed by the compressed file's name. The IM
                // request is sent only after the upload succeeds, with the returned URL placed in
                // ImgMsg.
                OSSClientManager.getInstance(context).beginUpload("im/images/" + file.name, file.path, "ppt-pelvibex", object : OSSClientManager.OSSUploadListener {
                    override fun onOSSUploadSucc(uploadOssUrl: String?) {
                        val observable = apiService.sendIMMsg(
                            ImRequest(
                                from = "student:${UserManager.getInstance().userId}",
                                to = arrayOf("teacher:${teacherId}"),
                                msgBody = MsgBody(
                                    contentType = "IMG", imgMsg = ImgMsg(uploadOssUrl, ""), extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                                ), bizId = "online_class", appId = "im-business"
                            )
                        )
                        addDisposable(DataTransformUtil.transformData(observable), {
                            LogUtils.d("im send bitmap succeed")
                            // The !! relies on msgHistoryBean having been assigned above, before
                            // beginUpload was called.
                            msgHistoryBean!!.msgId = it.get().sendResult.msgId

                            view?.updateMsgSuccess(msgHistoryBean)
                            if (resend) {
                                LearningAssistBPUtil.resendClick(0, "success")
                            } else {
                                // Non-resend image sends are reported as screenShotSendClick.
                                LearningAssistBPUtil.screenShotSendClick(0, "success")
                            }
                        }, { msg, code ->
                            LogUtils.e("im send bitmap failed :$msg errCode : $code")
                            view?.updateMsgFailed(msgHistoryBean)
                            if (resend) {
                                LearningAssistBPUtil.resendClick(code, "fail")
                            } else {
                                LearningAssistBPUtil.screenShotSendClick(code, "fail")
                            }
                        })
                    }

                    // An upload failure marks the bubble failed and logs, but sends no
                    // LearningAssistBPUtil event, unlike a failed request.
                    override fun onOSSUploadFail() {
                        LogUtils.e("im sonOSSUploadFail failed")
                        view?.updateMsgFailed(msgHistoryBean)
                    }

                })
            }, {
                // Reached when saving or compressing throws. The bean is created only in the
                // success callback, so at this point it is still null.
                LogUtils.e("sendImgMsg failed  ")
                view?.updateMsgFailed(msgHistoryBean)
                it.printStackTrace()
            })
    }

    override fun sendImgMsg(
        context: Context,
        uri: Uri,
        teacherId: Int,
        learningInfo: LearningInfo?,
        isOnline: Boolean,
        resend: Boolean
    ) {
        // Follows the same flow as the Bitmap overload but without saving or compression: the file
        // at the Uri's path is uploaded as it is.
        var msgHistoryBean: IMMsgHistoryBean? = null
        // Nothing runs on the io scheduler here; the chain only delivers the Uri on the main
        // thread, where the view is touched.
        Flowable.just(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ fileUri ->
                msgHistoryBean = IMMsgHistoryBean(
                    msgId = null, sender = "student:${UserManager.getInstance().userId}",
                    receiver = "teacher:${teacherId}",
                    direction = 0, msgBody = MsgBody(
                        contentType = "IMG",
                        imgMsg = ImgMsg(fileUri.path, ""),
                        extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                    ), msgTime = System.currentTimeMillis() / 1000, sendState = 1
                )

                // The bubble shows the Uri's path component until the upload finishes.
                view?.fillMsg(msgHistoryBean)

                // The File is built from the Uri's path component, so the upload reads that path
                // directly from the file system, and its name becomes the key under im/images/.
                val file = File(fileUri.path)
                OSSClientManager.getInstance(context).beginUpload("im/images/" + file.name, file.path, "ppt-pelvibex", object : OSSClientManager.OSSUploadListener {
                    override fun onOSSUploadSucc(uploadOssUrl: String?) {
                        val observable = apiService.sendIMMsg(
                            ImRequest(
                                from = "student:${UserManager.getInstance().userId}",
                                to = arrayOf("teacher:${teacherId}"),
                                msgBody = MsgBody(
                                    contentType = "IMG", imgMsg = ImgMsg(uploadOssUrl, ""), extra = Extra("", "", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                                ), bizId = "online_class", appId = "im-business"
                            )
                        )
                        addDisposable(DataTransformUtil.transformData(observable), {
                            LogUtils.d("im send bitmap succeed")
                            // As in the Bitmap overload, the !! depends on the assignment made
                            // before beginUpload.
                            msgHistoryBean!!.msgId = it.get().sendResult.msgId

                            view?.updateMsgSuccess(msgHistoryBean)
                            if (resend) {
                                LearningAssistBPUtil.resendClick(0, "success")
                            } else {
                                LearningAssistBPUtil.screenShotSendClick(0, "success")
                            }
                        }, { msg, code ->
                            LogUtils.e("im send bitmap failed :$msg errCode : $code")
                            // Request failures report the server code through resendClick or
                            // screenShotSendClick, exactly as for bitmaps.
                            view?.updateMsgFailed(msgHistoryBean)
                            if (resend) {
                                LearningAssistBPUtil.resendClick(code, "fail")
                            } else {
                                LearningAssistBPUtil.screenShotSendClick(code, "fail")
                            }
                        })
                    }

                    override fun onOSSUploadFail() {
                        LogUtils.e("im sonOSSUploadFail failed")
                        // Upload failure only logs and updates the view, without an analytics
                        // event.
                        view?.updateMsgFailed(msgHistoryBean)
                    }

                })
            }, {
                LogUtils.e("sendImgMsg failed  ")
                view?.updateMsgFailed(msgHistoryBean)
                it.printStackTrace()
            })
    }

    /**
     * `duration` is in milliseconds. The local bubble and the sent request's `Extra` derive seconds
     * from it the same way.
     */
    override fun sendAudioMsg(context: Context, uri: Uri, teacherId: Int, duration: Long, learningInfo: LearningInfo?, isOnline: Boolean, resend: Boolean) {
        // The upload reads the Uri's path directly, and the file's name becomes the key under
        // im/voices/.
        val file = File(uri.path)
        // The bubble carries the local path and the duration in rounded seconds: 1499 ms gives 1,
        // and 500 ms also gives 1 because Math.round rounds half up.
        val msgHistoryBean = IMMsgHistoryBean(
            msgId = null, sender = "student:${UserManager.getInstance().userId}",
            receiver = "teacher:${teacherId}", direction = 0,
            msgBody = MsgBody(
                contentType = "AUDIO",
                audioMsg = AudioMsg(uri.path, "", Math.round(duration / 1000.0)),
                extra = Extra("", "${Math.round(duration / 1000.0)}", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
            ), msgTime = System.currentTimeMillis() / 1000, sendState = 1
        )
        // The bubble is shown before the upload starts, so it exists even when the upload fails.
        view?.fillMsg(msgHistoryBean)

        OSSClientManager.getInstance(context).beginUpload("im/voices/" + file.name, file.path, "ppt-pelvibex", object : OSSClientManager.OSSUploadListener {
            override fun onOSSUploadSucc(uploadOssUrl: String?) {
                // The request passes the raw milliseconds to `AudioMsg`, while `Extra` rounds to
                // the nearest second like the local copy: 2600 ms gives "3".
                val observable = apiService.sendIMMsg(
                    ImRequest(
                        from = "student:${UserManager.getInstance().userId}",
                        to = arrayOf("teacher:${teacherId}"),
                        msgBody = MsgBody(
                            contentType = "AUDIO", audioMsg = AudioMsg(uploadOssUrl, "", duration),
                            extra = Extra("", "${Math.round(duration / 1000.0)}", learningInfo, OnlineStatus(if (isOnline) 1 else 0, 1))
                        ), bizId = "online_class", appId = "im-business"
                    )
                )

                addDisposable(DataTransformUtil.transformData(observable), {
                    LogUtils.d("im send audio msg succeed")
                    // Fills in the server msgId on the bean the view already holds before
                    // reporting success.
                    msgHistoryBean.msgId = it.get().sendResult.msgId
                    view?.updateMsgSuccess(msgHistoryBean)

                    if (resend) {
                        LearningAssistBPUtil.resendClick(0, "success")
                    } else {
                        // Non-resend voice sends are reported as recordSendClick, with code 0 on
                        // success.
                        LearningAssistBPUtil.recordSendClick(0, "success")
                    }
                }, { msg, code ->
                    LogUtils.e("im send audio msg failed : $msg errCode : $code")
                    view?.updateMsgFailed(msgHistoryBean)
                    if (resend) {
                        LearningAssistBPUtil.resendClick(code, "fail")
                    } else {
                        // Failures pass the server error code to the same event chosen by resend.
                        LearningAssistBPUtil.recordSendClick(code, "fail")
                    }
                })
            }

            // As with images, an upload failure only logs and marks the bubble failed; no
            // LearningAssistBPUtil event is sent.
            override fun onOSSUploadFail() {
                LogUtils.e("onOSSUploadFail")
                view?.updateMsgFailed(msgHistoryBean)
            }

        })
    }
}
