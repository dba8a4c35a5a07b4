/*
 * Shows a login entry screen offering WeChat or phone login and closes itself once login completes
 * or hands off. A WeChat tap starts WXManager.wxLogin, and the resulting WeiChatAuthEvent carries
 * the code sent to weiChatLogin. Accounts with a bound phone get user info, token and login type
 * saved before the profile is refetched. Other accounts are handed to LoginActivity in "wechat"
 * mode. EventBus handlers are live only between registration in initView and unregistration in
 * onDestroy.
 */
package com.garvabex.parents.module.account.ui.activity

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseNoStateActivity
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.bean.request.WeChatAuthRequest
import com.garvabex.parents.net.bean.response.WechatAuthResponse
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.base.rx.Optional
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.ToastUtil
import com.tencent.android.tpush.XGPushManager
import kotlinx.android.synthetic.main.activity_login2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class LoginActivity2 : BaseNoStateActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_login2

    }

    override fun initView() {
        StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINSTART)
        lin_weichat_login.setOnClickListener {
            WXManager.wxLogin()//微信登录
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_WECHAT_LOGIN)
        }
        lin_phone_login.setOnClickListener {
            LoginActivity.startLoginActivity("phone", "")
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_LOGIN)
        }
        iv_close.setOnClickListener {
            finish()
        }
        // Must pair with the unregister in onDestroy; both onEvent handlers depend on this
        // registration.
        EventBus.getDefault().register(this)
    }

    override fun initData() {

    }

    private fun getUserInfo() {
        // Runs after the token is saved; on success it stores the fresh user and posts
        // LoginStateEvent(1) to every subscriber.
        val observable = DataTransformUtil.transformData(RetrofitManager.getService().getUserInfo())
        SubscribeObserver.toSubscriber2(observable, { result ->
            UserManager.instance.saveUserInfo(result.get().user)
            EventBus.getDefault().post(LoginStateEvent(1))
        })
    }

    /**
     * Because finish is overridden, every call, from the close button or from either event
     * handler, also logs the close event and plays the upward exit animation.
     */
    override fun finish() {
        super.finish()
        StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_LOGINSTART_CLICKCLOSE)
        overridePendingTransition(0, R.anim.activity_exit_from_up)
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        // State 1 is the value getUserInfo posts after a successful login; other states are
        // ignored.
        if (loginStateEvent.loginState == 1) {
            finish()
        }
    }

    @Subscribe
    fun onEvent(weiChatAuthEvent: WeiChatAuthEvent) {
        // Only authType 0 triggers a login request; any other type is ignored.
        if (weiChatAuthEvent.authType == 0) {
            val observable = DataTransformUtil.transformData(RetrofitManager.getService().weiChatLogin(request = WeChatAuthRequest(code = weiChatAuthEvent.authCode)))
            SubscribeObserver.toSubscriber2(observable, { wechatAuthResponse: Optional<WechatAuthResponse> ->
                val wechatAuth = wechatAuthResponse.get()
                if (wechatAuth.isBindingPhoneNumber) {
                    UserManager.instance.saveUserInfo(wechatAuth.userInfo)
                    LoginManager.instance.saveLoginToken(wechatAuth.token)
                    LoginManager.instance.saveLoginType("wechat")
                    // The user id is turned into a string by concatenation before binding the push
                    // account.
                    XGPushManager.bindAccount(this, "" + wechatAuth.userInfo.id)
                    ToastUtil.showToast(getString(R.string.toast_login_success))
                    getUserInfo()
                } else {
                    // No token is saved on this branch; only the user id is kept on the
                    // application before LoginActivity opens with the returned phone number.
                    CustomApplication.tempUserId = wechatAuth.userInfo.id
                    LoginActivity.startLoginActivity("wechat", wechatAuth.userInfo.phoneNumber)
                }
                // Runs on both branches, immediately after the profile request or the next
                // activity is started.
                finish()
            })
        }
    }

    override fun onNetReConnected(isReconnect: Boolean) {

    }

    override fun onNetUnConnected() {

    }

}
