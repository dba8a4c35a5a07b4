/*
 * Connects the app to the RongIM client, keeps one app-wide connection and one joined chat room,
 * and forwards incoming messages to registered listeners. init stores the context once and fetches
 * a token over the API, and connectRongIm then uses that token to connect. receiverListener is
 * installed with the client only after a connection succeeds, and it forwards each message to
 * every entry in receiverList, which callers manage through addReceiver and removeReceiver.
 * enterRoom and quitRongCloundRoom share roomId, the id of the room joined last.
 */
package com.garvabex.impanel.util

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.account.presenter.RongIMTokenPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.EnterRoomRequest
import com.garvabex.parents.net.bean.response.EnterRoomResponse
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.statistic.StatisticsUtil
import io.reactivex.Observable
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import org.json.JSONObject
import java.util.Vector

class RongIMManager {
    companion object {
        val TAG = "RongIMManager"
        var context: Context? = null
        /**
         * Vector keeps duplicates, so a listener added twice is called twice per message and needs
         * two removeReceiver calls to go away.
         */
        private var receiverList: Vector<RongIMClient.OnReceiveMessageWrapperListener>? = Vector()
        /**
         * Set from the enterRoom response before the join completes, and cleared when the join
         * fails or when a quit finishes either way.
         */
        private var roomId: String? = null

        /**
         * No message reaches receiverList before the first successful connect, because only
         * connectRongIm's success callback installs this listener.
         */
        private var receiverListener: RongIMClient.OnReceiveMessageWrapperListener =
            object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(
                    message: Message,
                    left: Int,
                    hasPackage: Boolean,
                    offline: Boolean
                ): Boolean {
                    Log.d(TAG, "onReceived=======================")
                    Log.d(TAG, "Message : $message")
                    // Loops over a copy of the list, so a receiver that adds or removes receivers
                    // while handling a message does not disturb the loop.
                    receiverList?.toTypedArray()?.forEach {
                        it.onReceived(message, left, hasPackage, offline)
                    }
                    return true
                }
            }

        /**
         * 初始化SDK
         */
        @JvmStatic
        fun init(context: Context) {
            // Only the first call does anything, and later calls are ignored even with a different
            // context; the application context is stored, not the one passed in.
            if (RongIMManager.context == null) {
                RongIMManager.context = context.applicationContext
                RongIMClient.init(context, Constants.ConfigConstant.RONGYUN_APP_KEY)
                getRongIMToken(UserManager.getInstance().userId)
            }
        }

        /**
         * 登出融云
         */
        @JvmStatic
        fun logout() {
            // Disconnects before logging out; roomId and receiverList are left as they are.
            RongIMClient.getInstance().disconnect()
            RongIMClient.getInstance().logout()
        }

        /**
         * 获取Token
         *
         */
        @JvmStatic
        fun getRongIMToken(userId: Int) {
            // A user id of 0 stops here, so init leaves the client unconnected until this is
            // called again with a real id.
            if (userId == 0) {
                return
            }

            // The user is sent as "student:" plus the id, so id 42 becomes "student:42"; request
            // errors go to the empty callback and are dropped.
            RongIMTokenPresenter.addDisposable(RongIMTokenPresenter.apiService.getRongIMToken(
                userId = "student:${userId}"
            ), {
                // The first item's loginData is a JSON object, and its "token" field is read as a
                // String.
                val loginData = it.data[0].loginData
                val map = Gson().fromJson(loginData, Map::class.java)
                val token = map["token"]
                Log.e("imdebug", "token received")
                connectRongIm(token as String)
            }, { _, _ -> })
        }

        @JvmStatic
        fun enterRoom(classId: Int, unitId: Int) {
            Log.d(TAG, "joinExistChatRoom classId $classId unitId : $unitId")
            val apiService by lazy { RetrofitManager.getService() }
            val observable: Observable<Optional<EnterRoomResponse>> =
                DataTransformUtil.transformData(
                    apiService.enterRoom(
                        EnterRoomRequest(classId, "student:${UserManager.getInstance().userId}", unitId)
                    )
                )

            observable.compose(RxTransform.executor2main()).subscribe(
                {
                    // roomId is stored before the join result arrives, and onError clears it
                    // again.
                    roomId = it.get().roomId
                    Log.d(TAG, "joinExistChatRoom roomId ${roomId}")
                    RongIMClient.getInstance().joinExistChatRoom(roomId, -1, object : RongIMClient.OperationCallback() {
                        override fun onSuccess() {
                            Log.d(TAG, "joinExistChatRoom success $roomId")
                        }

                        override fun onError(errorCode: RongIMClient.ErrorCode?) {
                            Log.d(TAG, "joinExistChatRoom failed $errorCode")
                            roomId = null
                        }
                    }
                    )
                },
                {
                    Log.e(TAG, "enterRoom error ${it.localizedMessage}")
                    it.printStackTrace()
                }
            )
        }

        @JvmStatic
        fun quitRongCloundRoom() {
            // With no stored room id nothing is sent.
            if (!TextUtils.isEmpty(roomId)) {
                RongIMClient.getInstance().quitChatRoom(roomId, object : RongIMClient.OperationCallback() {
                    override fun onSuccess() {
                        Log.d(TAG, "quitChatRoom success $roomId")
                        roomId = null
                    }

                    override fun onError(errorCode: RongIMClient.ErrorCode?) {
                        Log.d(TAG, "quitChatRoom failed $errorCode")
                        roomId = null
                    }
                })
            }
        }

        /**
         * 链接融云
         */
        private fun connectRongIm(token: String) {
            // Any current connection is dropped before connecting with the new token.
            RongIMClient.getInstance().disconnect()

            RongIMClient.connect(token, object : RongIMClient.ConnectCallback() {
                override fun onSuccess(s: String?) {
                    Log.e("imdebug", "连接成功")
                    RongIMClient.setOnReceiveMessageListener(receiverListener)
                    StatisticsUtil.track(
                        EventParamEnum.RONGYUN_CONNECT_STATE,
                        obj = JSONObject().put("rongyun_state", "success")
                    )
                }

                override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                    // A wrong token starts a new token fetch, which comes back here through
                    // connectRongIm. Any other code is only reported to statistics by its value.
                    if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                        getRongIMToken(UserManager.getInstance().userId)
                    } else {
                        StatisticsUtil.track(
                            EventParamEnum.RONGYUN_CONNECT_STATE,
                            obj = JSONObject().put("rongyun_state", errorCode.value)
                        )
                    }
                    Log.e("imdebug", "连接失败,code=$errorCode")
                }

                override fun onDatabaseOpened(p0: RongIMClient.DatabaseOpenStatus?) {
                }

            })
        }

        @JvmStatic
        fun addReceiver(listener: RongIMClient.OnReceiveMessageWrapperListener) {
            receiverList?.add(listener)
        }

        /**
         * Removes one occurrence; a listener that is not in the list leaves it unchanged.
         */
        @JvmStatic
        fun removeReceiver(listener: RongIMClient.OnReceiveMessageWrapperListener) {
            receiverList?.remove(listener)
        }
    }
}
