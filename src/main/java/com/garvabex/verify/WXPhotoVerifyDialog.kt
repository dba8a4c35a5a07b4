package com.garvabex.verify

import android.content.Context
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.extention.xor
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver

/**
 * 发送短信验证码前的图形验证：验证通过后发送验证码。
 * 参数由 WxSendVerifyHelper.getParam 生成：有手机号时发往该手机号，否则发往当前登录账号（token）。
 */
class WXPhotoVerifyDialog(
    val context: Context,
    val param: HashMap<String, Any?>?,
    val callBack: TencentVerifyHelper.VerifyCallback
) {

    fun show() {
        val scene = param?.get("scene") as String?
        TencentVerifyHelper.verify(context, scene, callBack, object : TencentVerifyHelper.TicketCallback {
            override fun onTicket(ticket: String?, randstr: String?) {
                sendVerifyCode()
            }

            override fun onFailed(errorCode: Int, errorMsg: String?) {
                callBack.verifyFailed(errorCode, errorMsg)
            }
        })
    }

    private fun sendVerifyCode() {
        val phone = param?.get("phone") as String?
        val observable = if (phone.isNullOrEmpty()) {
            RetrofitManager.getService().getAccountVerifyCode(userId = UserManager.getInstance().userId)
        } else {
            RetrofitManager.getService().getAccountVerifyCode(phoneNumber = phone xor 101)
        }
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(observable), {
            callBack.verifySuccess()
        }, { msg, code ->
            callBack.verifyFailed(code, msg)
        })
    }
}
