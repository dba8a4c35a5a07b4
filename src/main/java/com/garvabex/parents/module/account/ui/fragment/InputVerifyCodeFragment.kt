/*
 * Runs the verification-code step of the login or binding flow inside a LoginActivity host.
 * initView registers for EventBus events, starts the countdown, shows the target number and
 * watches the input field; once the entry has six or more characters, it asks the presenter to
 * check the code. The presenter answers through onVerifyCodeIsRight or onNetError, which record
 * statistics and then either switch fragments or finish login. Resending goes through a photo
 * verification dialog whose callback reuses onSendVerifyCodeSuccess, or onNetError with netType 2.
 * The EventBus registration in initView is paired with the unregistration in onDestroy.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.xor
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.contract.InputVerifyCodeContract
import com.garvabex.parents.module.account.presenter.InputVerifyPresenter
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.net.bean.event.LoginPhoneChangeEvent
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.net.bean.response.PhoneAuthResponse
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.WxSendVerifyHelper
import com.garvabex.verify.TencentVerifyHelper
import com.garvabex.verify.WXPhotoVerifyDialog

import kotlinx.android.synthetic.main.activity_input_regex.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InputVerifyCodeFragment : BaseMvpFragment<InputVerifyPresenter>(), InputVerifyCodeContract.View {

    companion object {
        fun newInstance(): InputVerifyCodeFragment = InputVerifyCodeFragment()
    }

    /**
     * These casts assume the host is always LoginActivity. Each lazy value is read once, on first
     * access; phone and quhao are read from the host on every access.
     */
    val enterType by lazy { (activity as LoginActivity).enterType }
    /**
     * This is a getter, not a stored value, so a number changed on the host later is seen by every
     * read, including the subtitle refresh in onEvent.
     */
    val phone get() = (activity as LoginActivity).accountPhone
    private val quhao get() = (activity as LoginActivity).countryCode?.code

    private val isUnboundOldWx by lazy {
        (activity as LoginActivity).isUnboundOldWx
    }

    override fun getLayoutId(): Int = R.layout.activity_input_regex

    override fun initData() {
    }


    override fun createPresenter(): InputVerifyPresenter = InputVerifyPresenter()

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The countdown view doubles as the resend button, wired below with clickType 1.
        tv_count_down.startCountDown()
        tv_sub_title.text = getString(R.string.sub_title_regex_send)+"+$quhao $phone"

        et_input_regex.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val c = s.toString()
                // Every edit that leaves six or more characters sends a check. "12345" sends
                // nothing, "123456" sends one, and typing a seventh character or editing a full
                // entry sends another.
                if (c.length > 5) {
                    (activity as BaseActivity).setProgressState(true)
                    // The authorization stays empty unless enterType equals "wechat", in which
                    // case "bindingByUserId" is sent.
                    var type = ""
                    if ("wechat" == enterType)
                        type = "bindingByUserId"
                    mPresenter.checkVerifyCode(
                        authorization = type,
                        data = PhoneVerifyCodeAuth(
                            CustomApplication.tempUserId,
                            phone xor 0x65,
                            c,
                            isUnboundOldWx, countryCode = (activity as LoginActivity).countryCode?.code, countryIso = (activity as LoginActivity).countryCode?.short
                        )
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
        setOnViewClick(iv_back, clickType = 0)
        setOnViewClick(tv_count_down, clickType = 1)
    }

    // clickType 0: back, 1: resend the verification code
    private fun setOnViewClick(view: View, clickType:Int) {
        DealDoubleClickHelper.click(view) {
            when (clickType) {
                0 -> activity?.onBackPressed()
                1 -> sendVerifyCode(phone)
            }
        }
    }

    fun sendVerifyCode(phoneNum:String?){

        // The dialog parameters carry an empty verifyCodeText. On the resend path, phoneNum comes
        // from the phone getter.
        val param = WxSendVerifyHelper.getParam(countryCode = (activity as LoginActivity).countryCode, phone = phoneNum, verifyCodeText = "",scene = "登录注册页",refer = "parents:Login")
        val callBack =object :TencentVerifyHelper.VerifyCallback{
            override fun verifySuccess() {
                onSendVerifyCodeSuccess()
            }

            override fun verifyFailed(errorCode: Int, errorMsg: String?) {
                // A null errorMsg becomes an empty string, so branch 2 of onNetError then shows an
                // empty toast.
                onNetError(2, errorMsg ?: "", errorCode)
            }

            override fun track(eventName: String, property: MutableMap<String, String>) {
                WxSendVerifyHelper.track(eventName,property)
            }
        }

        WXPhotoVerifyDialog(requireContext(),param,callBack).show()
    }


    /**
     * INVISIBLE, rather than GONE, keeps the hint's space in the layout, so hiding it does not
     * shift the views around it.
     */
    fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE

    }

    override fun onSendVerifyCodeSuccess() {
        //统计
        StatisticsUtil.track(
            if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY,
            LoginModelInfo(null, 1)
        )
        val toastStr = getString(
            R.string.hint_regex_send
        )
        ToastUtil.showToast(toastStr)
        // This restarts the countdown after a successful send, the same way it starts on entry.
        tv_count_down.startCountDown()
    }

    override fun onVerifyCodeIsRight(response: PhoneAuthResponse?) {
        //统计
        if (response == null) return
        (activity as BaseActivity).setProgressState(false)

        StatisticsUtil.track(
            if ("wechat" == enterType) EventParamEnum.FAMILY_CLICK_WECHAT_RESULT else EventParamEnum.FAMILY_CLICK_PHONE_RESULT,
            LoginModelInfo(true)
        )

        // `and` does not short-circuit, so setPasswordState is read even when isSetPassword is
        // true. flushUserInfo and the switch to fragment index 4 happen only when neither source
        // reports a password; otherwise loginSuccess completes the login with the same userInfo
        // and token.
        if (!response!!.isSetPassword and !(LoginManager.getInstance().setPasswordState)) {
            (activity as LoginActivity).flushUserInfo(response.userInfo, response.token)
            (activity as LoginActivity).changeFragment(4)
        } else {
            (activity as LoginActivity).loginSuccess(response.userInfo, response.token)
        }
    }

    /**
     * The progress state is cleared for every netType. Branch 1 is a failed code check and branch
     * 2 a failed send from sendVerifyCode; any other value does nothing more.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        (activity as BaseActivity).setProgressState(false)
        when (netType) {
            1 -> {
                //验证码
                val info = LoginModelInfo(false)
                // The error code and message are attached so the failed-check event carries the
                // reason.
                info.errorModelInfo =
                    ErrorModelInfo(
                        errCode,
                        erMsg
                    )

                StatisticsUtil.track(
                    if ("wechat" == enterType) EventParamEnum.FAMILY_CLICK_WECHAT_RESULT else EventParamEnum.FAMILY_CLICK_PHONE_RESULT,
                    info
                )

                ToastUtil.showToast(erMsg)
            }

            2 -> {
                //发送验证码
                StatisticsUtil.track(
                    if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY,
                    LoginModelInfo(null, 0)

                )
                ToastUtil.showToast(erMsg)
            }

        }

    }


    @Subscribe
    fun onEvent(event:LoginPhoneChangeEvent){
        // With a plain @Subscribe, EventBus delivers on the poster's thread, so post moves the
        // text update onto the view's UI thread queue.
        tv_sub_title.post {
            tv_sub_title.text = getString(R.string.sub_title_regex_send)+"+$quhao $phone"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This balances the register in initView. Without it, the bus would keep a reference to
        // the destroyed fragment, and later LoginPhoneChangeEvents would reach its views.
        EventBus.getDefault().unregister(this)
    }

}
