/*
 * Offers a choice between WeChat login and phone login, finishing the WeChat path itself and
 * handing the phone path, or an unbound WeChat account, to LoginActivity. A WeChat tap only starts
 * authorization; the auth code arrives later as a WeiChatAuthEvent over EventBus, which is why the
 * dialog registers in show and unregisters in onStop. The code is exchanged for a token, and a
 * phone-bound account is saved as logged in. getUserInfo then loads the profile, fires the
 * optional ILoginCallback once and broadcasts LoginStateEvent(1). Pending requests share one
 * CompositeDisposable that is cleared when the dialog stops.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.garvabex.data_track.HTDataTrackKit
import com.garvabex.parents.AppInit
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.base.rx.RxTransform
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.bean.response.MineInfoBean
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.net.BaseResponse
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.bean.request.WeChatAuthRequest
import com.garvabex.parents.net.bean.response.WechatAuthResponse
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.android.tpush.XGPushManager
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登陆弹窗
 */
class LoginDialog(context: Context) : BaseAlertDialog(context) {

    /**
     * Optional listener passed on to LoginActivity on the handoff paths and called at most once
     * here, because getUserInfo nulls it after the call.
     */
    private var callback: ILoginCallback? = null
    /**
     * Holds both network subscriptions; clear in onStop disposes them so their success handlers do
     * not run after the dialog has stopped, and it leaves the container reusable if the dialog is
     * shown again.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun getLayoutId(): Int {
        return R.layout.dialog_login
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.lin_weichat_login).setOnClickListener {
           // Only starts WeChat authorization; the login itself goes on in
           // onEvent(WeiChatAuthEvent) once the auth code is posted.
           WXManager.wxLogin()
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_WECHAT_LOGIN)
        }
        findViewById<LinearLayout>(R.id.lin_phone_login).setOnClickListener {
            LoginActivity.startLoginActivity("phone", "", callback)
            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PHONE_LOGIN)
            // The phone flow lives entirely in LoginActivity, so the dialog closes right after
            // launching it.
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun show() {
        super.show()
        StatisticsUtil.track(EventParamEnum.FAMILY_TOUCH_LOGIN)
        // Registering here means the subscriber methods below only get events from the point the
        // dialog is shown until it stops.
        EventBus.getDefault().register(this)
    }

    override fun dismiss() {
        // Tracked on every dismissal, including the automatic ones after login succeeds or is
        // handed off.
        StatisticsUtil.track(EventParamEnum.FAMILY_CLOSE_LOGIN_WINDOW)
        super.dismiss()
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
    }

    @Subscribe
    fun onEvent(weiChatAuthEvent: WeiChatAuthEvent) {
        // Only authType 0 belongs to this login flow; other WeChat auth results posted on the bus
        // are ignored.
        if (weiChatAuthEvent.authType != 0) {
            return
        }
        val observable = DataTransformUtil.transformData(
            RetrofitManager.getService().weiChatLogin(
                request = WeChatAuthRequest(code = weiChatAuthEvent.authCode)
            )
        )
        SubscribeObserver.toSubscriber2(observable, {
            val response: WechatAuthResponse = it.get()
            //该微信是否绑定手机号码
            if(response.isBindingPhoneNumber){
                // A bound account logs in directly: the token and profile are stored, then the
                // same user id is registered with the tracking, analytics and push SDKs.
                LoginManager.getInstance().saveLoginInfo(response.token, "wechat",response.userInfo)
                HTDataTrackKit.getInstance().setUserId(UserManager.getInstance().userId)
                SensorsDataAPI.sharedInstance().login(UserManager.getInstance().userId.toString())
                XGPushManager.bindAccount(context, response.userInfo.id.toString() + "")
                StatisticsUtil.track(EventParamEnum.FAMILY_APP_LOGIN_SUCCESS)
                getUserInfo()
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_WECHAT_RESULT, LoginModelInfo(true))
                StatisticsUtil.track(EventParamEnum.FAMILY_WECHAT_LOGIN_ISBIND_PHONE,LoginModelInfo(null,null,response.isBindingPhoneNumber))
                ToastUtil.showToast(context.getString(R.string.toast_login_success))
            }else{
                // Unbound account: its id is kept in CustomApplication.tempUserId and
                // LoginActivity opens in "wechat" mode with the returned phone number so binding
                // can finish there.
                CustomApplication.tempUserId = response.userInfo.id
                LoginActivity.startLoginActivity("wechat",response.userInfo.phoneNumber, callback)
                StatisticsUtil.track(EventParamEnum.FAMILY_WECHAT_LOGIN_ISBIND_PHONE,LoginModelInfo(null,null,response.isBindingPhoneNumber))
                dismiss()
            }
        }).let {
            compositeDisposable.add(it)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(loginStateEvent: LoginStateEvent) {
        if (loginStateEvent.loginState == 1) {
            // State 1 is the value getUserInfo posts after a login, so a login completed elsewhere
            // also closes this dialog.
            dismiss()
        }
    }

    private fun getUserInfo(){
        RetrofitManager.getService().getUserInfo().compose(RxTransform.executor2main<BaseResponse<MineInfoBean>>()).subscribe({
            if (it.data?.user != null) {
                // The stored profile is only replaced when the response carries a user; the saved
                // login stands either way.
                UserManager.getInstance().saveUserInfo(it.data?.user!!)
            }
            if (callback != null) {
                callback?.onLoginSuccess()
                callback = null
            }
            // The dialog closes and LoginStateEvent(1) goes out whether the white list fetch
            // succeeds or fails, so a failure there does not hold up login.
            AppInit.getWhiteList({
                EventBus.getDefault().post(LoginStateEvent(1))
                dismiss()
            },{
                EventBus.getDefault().post(LoginStateEvent(1))
                dismiss()
            })
        },{
            it.printStackTrace()
            // A failed profile request still closes the dialog, and the token saved earlier stays
            // stored.
            dismiss()
        }).let {
            compositeDisposable.add(it)
        }
    }

    /**
     * Returns this so the call can be chained with show().
     */
    fun setLoginCallback(callback: ILoginCallback): LoginDialog {
        this.callback = callback
        return this
    }

    interface ILoginCallback {
        fun onLoginSuccess()
    }
}
