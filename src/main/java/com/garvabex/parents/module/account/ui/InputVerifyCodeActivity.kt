/*
 * Verifies a login code sent to the phone number passed in the launching intent, and can request a
 * new code. The code is submitted once the input holds six or more characters. On success it saves
 * the token, user info and login type, binds the push account, then opens either the set-password
 * page or the main page. Each result is tracked with a different event depending on whether the
 * "type" extra is "wechat". The intent must carry the "phone" and "type" extras.
 */
package com.garvabex.parents.module.account.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.net.bean.request.PhoneVerifyCodeAuth
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CountDownTextView
import com.garvabex.parents.widget.CustomerEditText
import com.tencent.android.tpush.XGPushManager

/**
 *  Describe : 输入验证码
 */
class InputVerifyCodeActivity : BaseStateActivity() {

    /**
     * Read from the intent on first access. Used for the subtitle, for resending and in the
     * verification request.
     */
    private val phone:String by lazy {
        intent.getStringExtra("phone")
    }

    /**
     * "wechat" selects the binding events, the "bindingByUserId" request argument and the stored
     * login type "wechat". Any other value is treated as a phone login.
     */
    private val enterType:String by lazy {
        intent.getStringExtra("type")
    }

    override fun getLayoutId() = R.layout.activity_input_regex

    override fun initData() {
    }

    override fun initView() {
        // The countdown starts when the view is built. The same call runs again after each
        // successful resend.
        findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
        findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.sub_title_regex_send)+phone
        //输入文本检测
        findViewById<CustomerEditText>(R.id.et_input_regex).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                val verifyCode = s.toString()
                // The check runs at six or more characters. "12345" sends nothing and "123456"
                // sends a request. Each later edit that leaves six or more characters sends
                // another request.
                if (verifyCode.length>5){
                    checkVerifyCode(verifyCode)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        // 0 selects the back branch and 1 the resend branch in setOnViewClick. Taps go through
        // DealDoubleClickHelper.
        setOnViewClick(findViewById(R.id.iv_back),0)
        setOnViewClick(findViewById(R.id.tv_count_down),1)
    }


    private fun setOnViewClick(view: View,clickType:Int){
        DealDoubleClickHelper.click(view){
            when(clickType){
                0->{
                    StatisticsUtil.track(
                        if ("wechat" == enterType) {
                            EventParamEnum.FAMILY_BINDING_PHONE_INPUT_VERIFY_RETURN
                        } else {
                            EventParamEnum.FAMILY_VERIFY_LOGIN_INPUT_CODE
                        }
                    )
                    finish()
                }
                1->{
                    // A phone that fails isPhone shows the inline error and leaves the lambda
                    // without sending a request.
                    if (!phone.isPhone()){
                        showErrorView(true,getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    // Clears an earlier error before a valid resend.
                    showErrorView(false)
                    sendVerifyCode(phone)
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun sendVerifyCode(phone: String){
        // The first lambda handles success. The second gets the error message and code.
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.service.getAccountVerifyCode(phone)),
            {

                StatisticsUtil.track(
                    if ("wechat" == enterType) {
                        EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY
                    } else {
                        EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY
                    }, LoginModelInfo(
                        null, 1, null
                    )
                )

                ToastUtil.showToast(getString(R.string.hint_regex_send))
                findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
            },{errMsg: String, errCode: Int ->

                if (errCode == 5001){
                    StatisticsUtil.track(
                        if ("wechat" == enterType) {
                            EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY
                        } else {
                            EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY
                        }, ErrorModelInfo(errCode, errMsg)
                    )

                    showErrorView(true,getString(R.string.hint_verify_code_limit))
                }else{
                    StatisticsUtil.track(
                        if ("wechat" == enterType) {
                            EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY
                        } else {
                            EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY
                        }, LoginModelInfo(
                            null, 0, null
                        )
                    )

                    ToastUtil.showToast(getString(R.string.hint_regex_send_err))
                }




            })

    }

    /**
     * 验证码校验
     */
    private fun checkVerifyCode(verifyCode:String){
        // Progress is shown here and cleared in both callbacks.
        setProgressState(true)
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.service.phoneVerifyAuth(
                if ("wechat" == enterType) {
                    "bindingByUserId"
                }else "",
                PhoneVerifyCodeAuth(CustomApplication.tempUserId,phone,verifyCode,openType = "1")
            )),
            {
                setProgressState(false)
                // Token, user info and login type are saved before the push binding and the
                // navigation below.
                LoginManager.instance.saveLoginToken(it.get().token)
                UserManager.instance.saveUserInfo(it.get().userInfo)
                LoginManager.instance.saveLoginType(if ("wechat" == enterType){
                    "wechat"
                }else "phone")

                XGPushManager.bindAccount(this, "${it.get().userInfo.id}");

                StatisticsUtil.track(if ("wechat" == enterType) {
                    EventParamEnum.FAMILY_CLICK_WECHAT_RESULT
                } else {
                    EventParamEnum.FAMILY_CLICK_PHONE_RESULT
                }, LoginModelInfo(
                    true
                )
                )

                // `and` evaluates both sides. The set-password page opens only when neither the
                // response nor LoginManager reports a password. A false response with a true
                // LoginManager value goes to main.
                if (!it.get().isSetPassword and !LoginManager.instance.isSetPassword){
                    ARouter.getInstance().build("/course/set_login_psd").withString("type",enterType).navigation()
                }else{
                    RouterEnter(this).build("/app/main").push(null)
                }

                // Closes this screen after either navigation. A failed check leaves it open for
                // another attempt.
                finish()
            },{errMsg: String, errCode: Int ->
                setProgressState(false)
                StatisticsUtil.track(if ("wechat" == enterType) {
                    EventParamEnum.FAMILY_CLICK_WECHAT_RESULT
                } else {
                    EventParamEnum.FAMILY_CLICK_PHONE_RESULT
                }, LoginModelInfo(
                    false
                ).also { it.errorModelInfo= ErrorModelInfo(errCode,errMsg) }
                )

            })

    }

    /**
     * INVISIBLE keeps the hint's layout space, so the views around it don't move. Hiding also
     * clears the text through the default message.
     */
    private fun showErrorView(isShow:Boolean,errMsg:String = ""){
        findViewById<TextView>(R.id.tv_error_hint).text = errMsg
        findViewById<TextView>(R.id.tv_error_hint).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
}
