/*
 * Binds a WeChat account to the phone number passed in the intent. Tapping the login area starts
 * WXManager's login, and the auth code comes back as a WeiChatAuthEvent over EventBus. The
 * activity registers for that event in initView and unregisters in onDestroy. The event sends a
 * "bindingPhoneNumber" request, and success saves the token and user info and opens the main page.
 * If the account is already bound to another phone, that happens only after the user confirms in
 * BindHintDialog. Errors are only logged.
 */
package com.garvabex.parents.module.account.ui

import android.util.Log

import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.bean.request.WeChatAuthRequest
import com.garvabex.parents.dialog.BindHintDialog
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.sdk.WXManager

import kotlinx.android.synthetic.main.activity_login_bind_weichat.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BindWeiChatActivity : BaseStateActivity() {

    /**
     * Read from the "phone" extra on first use, which is when the bind request is built.
     */
    private val phone:String by lazy {
        intent.getStringExtra("phone")
    }

    override fun getLayoutId() = R.layout.activity_login_bind_weichat

    override fun initData() {

    }

    override fun initView() {
        lin_login.setOnClickListener {
            WXManager.wxLogin()
        }
        iv_back.setOnClickListener {
            finish()
        }
        // Paired with unregister in onDestroy so a destroyed activity stops receiving auth events.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(weiChatAuthEvent: WeiChatAuthEvent) {
        val observable = DataTransformUtil.transformData(RetrofitManager.getService()
                .weiChatLogin(
                        "bindingPhoneNumber",
                        WeChatAuthRequest(
                                phone,
                                weiChatAuthEvent.authCode)
                )
        )
        SubscribeObserver.toSubscriber2(observable, {
                    Log.e("weichatlogin","BindWeiChatActivity")
                    val response=it.get()
                    // Here saving and navigation wait for the dialog's confirm; cancelling it
                    // saves nothing and stays on this screen.
                    if (response.isBindingOtherPhoneNumber){
                        BindHintDialog(this@BindWeiChatActivity){
                            LoginManager.instance.saveLoginToken(response.token)
                            UserManager.instance.saveUserInfo(response.userInfo)
                            stepToMainPage()
                        }.show()
                    }else{
                        LoginManager.instance.saveLoginToken(response.token)
                        UserManager.instance.saveUserInfo(response.userInfo)
                        stepToMainPage()
                    }
                },{ errMsg, _ ->
                    Log.e("weichatlogin","faile"+errMsg)
                })

    }

    /**
     * Finishing after the push keeps back navigation from returning to this screen.
     */
    private fun stepToMainPage() {
        RouterEnter(this)
                .build("/app/main")
                .push(null)
        finish()
    }
}
