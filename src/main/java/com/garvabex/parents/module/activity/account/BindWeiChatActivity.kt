/*
 * Binds a WeChat account to a phone number: the login row starts WXManager.wxLogin, and a
 * WeiChatAuthEvent carrying an auth code arrives over EventBus. onEvent sends that code and the
 * phone extra to weiChatLogin in bindingPhoneNumber mode, stores the returned token and user info
 * in CustomApplication, and opens MainActivity. Failures are only logged.
 */
package com.garvabex.parents.module.activity.account

import android.content.Intent
import android.util.Log

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.bean.request.WeChatAuthRequest
import com.garvabex.parents.dialog.BindHintDialog
import com.garvabex.parents.module.activity.MainActivity
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver.toSubscriber2
import com.garvabex.parents.sdk.WXManager

import kotlinx.android.synthetic.main.activity_login_bind_weichat.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * @description 绑定微信
 *
 */
class BindWeiChatActivity : BaseStateActivity() {
    /**
     * This value is read lazily from the launching intent's phone extra on first use, which
     * happens inside onEvent, and it is null if the extra was not supplied.
     */
    private val phone by lazy { intent.getStringExtra("phone") }

    override fun initView() {
        lin_login.setOnClickListener {
            WXManager.wxLogin()
        }

        iv_back.setOnClickListener {
            finish()
        }
        // Registration here pairs with the unregister in onDestroy, so onEvent only receives auth
        // events while this activity exists.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(weiChatAuthEvent: WeiChatAuthEvent) {

        DataTransformUtil.transformData(RetrofitManager.service.weiChatLogin("bindingPhoneNumber", WeChatAuthRequest(phone,
                weiChatAuthEvent.authCode)))
                .toSubscriber2({
                                   Log.e("weichatlogin", "BindWeiChatActivity")
                                   val response = it.get()
                                   // Both branches run the same token, user info and navigation
                                   // steps, but this branch defers them to the BindHintDialog
                                   // callback.
                                   if (response.isBindingOtherPhoneNumber) {
                                       BindHintDialog(this@BindWeiChatActivity) {
                                           CustomApplication.setToken(response.token)
                                           CustomApplication.setUserInfo(response.userInfo)
                                           stepToMainPage()
                                       }.show()
                                   } else {
                                       CustomApplication.setToken(response.token)
                                       CustomApplication.setUserInfo(response.userInfo)
                                       stepToMainPage()
                                   }
                               }, { msg, _ ->
                                   Log.e("weichatlogin","faile"+msg)
                               }
                )
    }

    /**
     * Finishing after starting MainActivity removes this screen from the back stack.
     */
    fun stepToMainPage() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(0)
        startActivity(intent)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_bind_weichat
    }

    override fun initData() {

    }
}
