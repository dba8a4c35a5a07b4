/*
 * Declares the presenter and view pair for instant messages. The presenter sends text, images
 * (from a Uri or an in-memory Bitmap) or audio, each with optional learning info and an online
 * flag. The view is told of success or failure, or is given a message to fill in.
 */
package com.garvabex.parents.module.ide.contract

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.request.LearningInfo
import com.garvabex.parents.net.bean.response.IMMsgHistoryBean

interface IMContract {
    interface Presenter : IPresenter {
        /**
         * Each send method defaults isReSend to false, so callers can leave it out on a first
         * send.
         */
        fun sendTextMsg(content: String, userId: Int, learningInfo: LearningInfo?,isOnline:Boolean, isReSend: Boolean = false)
        fun sendImgMsg(context: Context, uri: Uri, teacherId: Int, learningInfo: LearningInfo?,isOnline:Boolean, isReSend: Boolean = false)
        fun sendImgMsg(context: Context, bitmap: Bitmap, userId: Int, learningInfo: LearningInfo?,isOnline: Boolean, isReSend: Boolean = false)
        fun sendAudioMsg(context: Context, audioUri: Uri, userId: Int, duration: Long, learningInfo: LearningInfo?,isOnline:Boolean, isReSend: Boolean = false)
    }

    interface View : IBaseView{
        fun updateMsgSuccess(msg: IMMsgHistoryBean?)
        fun fillMsg(msg: IMMsgHistoryBean?)
        fun updateMsgFailed(msg: IMMsgHistoryBean?)
    }
}
