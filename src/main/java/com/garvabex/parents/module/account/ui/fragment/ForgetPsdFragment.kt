/*
 * Runs a password-reset screen inside LoginActivity. The user enters a phone number with an area
 * code, requests a verification code through a photo-check dialog, types a new password and
 * submits it through PsdPresenter. initView wires the clicks and starts a repeating timer that
 * reads the inputs to toggle the clear icon, the submit button and the error hint; onDestroyView
 * disposes that timer and unregisters from EventBus. Results come back through onSetPsdSuccess,
 * onSendVerifyCodeSuccess and onNetError. LoginActivity is shared state: its country code and
 * phone are read on open, the phone is written back on leaving, and its loginSuccess ends the
 * flow.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.extention.xor
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.contract.PsdContract
import com.garvabex.parents.module.account.presenter.PsdPresenter
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.module.account.ui.quhao.AddQuhaoHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.net.bean.event.LoginPhoneChangeEvent
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.net.bean.response.SetPsdResponse
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.WxSendVerifyHelper
import com.garvabex.parents.widget.CountDownTextView
import com.garvabex.parents.widget.CustomPsdView
import com.garvabex.parents.widget.CustomerEditText
import com.garvabex.verify.TencentVerifyHelper
import com.garvabex.verify.WXPhotoVerifyDialog

import io.reactivex.disposables.Disposable

import java.util.Timer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ForgetPsdFragment : BaseMvpFragment<PsdPresenter>(), PsdContract.View {
    /**
     * Built in initView and null before then. Callers use safe calls, and a null helper skips the
     * phone-format check because `null == false` is false.
     */
    var addQuhaoHelper: AddQuhaoHelper? = null
    /**
     * Assigned in initView and disposed in onDestroyView, so initView must have run before the
     * view is destroyed.
     */
    private lateinit var subscribe: Disposable


    companion object {
        fun newInstance(): ForgetPsdFragment = ForgetPsdFragment()
    }

    override fun createPresenter(): PsdPresenter {
        return PsdPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_psd
    }

    override fun initView(layout: View, savedInstanceState: Bundle?) {
        // Paired with the unregister in onDestroyView, so onEvent only receives
        // LoginPhoneChangeEvent while this view exists.
        EventBus.getDefault().register(this)
        // The helper gets the area-code views, the phone field and the activity's current country
        // code; its verifyInput and countryCode are used later on submit and on send-code.
        addQuhaoHelper = AddQuhaoHelper(
            requireContext(),
            requireView().findViewById<LinearLayout>(R.id.lyt_area_code),
            requireView().findViewById<TextView>(R.id.area_code),
            requireView().findViewById<ImageView>(R.id.area_code_arrow),
            requireView().findViewById<CustomerEditText>(R.id.et_input),
            (activity as LoginActivity).countryCode,
            activity as LoginActivity
        )
        val accountPhone = (activity as LoginActivity).accountPhone
        requireView().findViewById<CustomerEditText>(R.id.et_input).setText(accountPhone)
        requireView().findViewById<CustomPsdView>(R.id.psdView).setPsdHintContent(getString(R.string.hint_psd_rule))
        // The click codes select the branches in setOnViewClick: 0 clears the phone, 2 goes back,
        // 3 submits and 4 sends a verification code.
        setOnViewClick(requireView().findViewById<ImageView>(R.id.iv_clear),0)
        setOnViewClick(requireView().findViewById<ImageView>(R.id.iv_back),2)
        setOnViewClick(requireView().findViewById<Button>(R.id.btn),3)
        setOnViewClick(requireView().findViewById<CountDownTextView>(R.id.tv_count_down),4)

        // poll the inputs to toggle the clear icon and the submit button
        subscribe = Timer().timerObservable {
            val phoneNum = requireView().findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
            // Here the value named secCode is the verification-code field, not the password.
            val secCode = requireView().findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim()
            requireView().findViewById<ImageView>(R.id.iv_clear).visibility= if (phoneNum.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            // `and` does not short-circuit, so all three checks run on each tick. For example, a
            // phone and code of "1234" with an empty password field make psdInputIsEmpty true, so
            // the button turns gray and disabled.
            if (phoneNum.isNotEmpty() and !requireView().findViewById<CustomPsdView>(R.id.psdView).psdInputIsEmpty() and secCode.isNotEmpty()){
                requireView().findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.login_btn_bg_light)
                requireView().findViewById<Button>(R.id.btn).isClickable=true
                requireView().findViewById<Button>(R.id.btn).isEnabled=true
            }else{
                requireView().findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.login_btn_bg_gray)
                requireView().findViewById<Button>(R.id.btn).isClickable=false
                requireView().findViewById<Button>(R.id.btn).isEnabled=false

                // Runs on each tick while any input is empty, so an error shown by submit
                // disappears as soon as a field is cleared.
                showErrorView(false)
            }
        }
    }


    override fun initData() {}

    private fun setOnViewClick(view:View,clickType:Int){
        DealDoubleClickHelper.click(view) {
            when(clickType){
                0->{
                    requireView().findViewById<CustomerEditText>(R.id.et_input).text!!.clear()
                }
                2->{
                    StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN)
                    (activity as LoginActivity).resetPhone(requireView().findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
                    pop()
                }
                3->{
                    hideSoftInput()

                    // Checks run in order: the agreement checkbox, then the phone format, then the
                    // password rule. The first failure shows its message and no request is sent.
                    if (!requireView().findViewById<CheckBox>(R.id.cb_login).isChecked){
                        ToastUtil.showToast("请先勾选协议")
                        return@click
                    }
                    val phoneNum = requireView().findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
                    // The password comes from the password view, and the verification code comes
                    // from et_input_regex.
                    val secCode = requireView().findViewById<CustomPsdView>(R.id.psdView).getPsdContent()
                    val inputRegex = requireView().findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim()
                    if (addQuhaoHelper?.verifyInput() == false){
                        showErrorView(true,getString(R.string.hint_phone_format_error))
                        return@click
                    }

                    if (!secCode.isPassword()){
                        showErrorView(true,getString(R.string.hint_psd_format_error))
                        return@click
                    }
                    showErrorView(false)
                    // The progress state stays on until onSetPsdSuccess or onNetError with type 1
                    // turns it off.
                    activity!!.run {
                                   (this as BaseActivity).setProgressState(true)
                               }
                    // The phone and password both go through xor(101) before entering the request,
                    // while the verification code is sent as typed. region and xcxcode are null
                    // when the activity has no country code.
                    mPresenter.setLoginPsd("setByPhoneNumberWithVerifyCode",
                        SetLoginPsdRequest(phoneNumber = phoneNum.xor(101), verifyCode = inputRegex, password = secCode.xor(101),
                            region = (activity as LoginActivity).countryCode?.code, xcxcode = (activity as LoginActivity).countryCode?.short
                        )
                    )
                }
                4->{
                    val phoneNum = requireView().findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
                    // Uses the same phone check as submit, because only the phone is needed to
                    // request a code.
                    if (addQuhaoHelper?.verifyInput() == false){
                        showErrorView(true,getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    showErrorView(false)
                    sendVerifyCode(phoneNum)
                }
            }




        }
    }


    fun sendVerifyCode(phone:String){
        // On the dialog's verifySuccess callback, the countdown starts through
        // onSendVerifyCodeSuccess. verifyFailed routes to onNetError with type 2, and a null
        // message becomes an empty toast text.
        WXPhotoVerifyDialog(requireContext(), WxSendVerifyHelper.getParam(addQuhaoHelper?.countryCode,phone,"","找回密码页","parents:ForgetPwd"),object :
            TencentVerifyHelper.VerifyCallback {
            override fun verifySuccess() {
                onSendVerifyCodeSuccess()
            }

            override fun verifyFailed(errorCode: Int, errorMsg: String?) {
                onNetError(2,errorMsg ?:"",errorCode)
            }

            override fun track(
                eventName: String,
                property: MutableMap<String, String>
            ) {
                WxSendVerifyHelper.track(eventName,property)
            }
        }).show()
    }

    /**
     * INVISIBLE keeps the hint's layout space, so showing or hiding an error does not shift the
     * fields.
     */
    fun showErrorView(isShow:Boolean,errMsg:String=""){
        requireView().findViewById<TextView>(R.id.tv_error_msg_hint)?.text=errMsg
        requireView().findViewById<TextView>(R.id.tv_error_msg_hint)?.visibility= if(isShow) View.VISIBLE else View.INVISIBLE
    }


    /**
     * Type 1 clears the progress state, tracks a failed confirm with the code and message, and
     * shows a toast. Type 2 only shows a toast. Other values are ignored.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        when(netType){
            1 ->{
                activity!!.run {
                    (this as BaseActivity).setProgressState(false)
                }
                val loginModelInfo = LoginModelInfo(false)
                loginModelInfo.errorModelInfo = ErrorModelInfo(errCode,erMsg)
                StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN_CONFIRM,loginModelInfo)
                ToastUtil.showToast(erMsg)
            }
            2 ->{
                run {
                    ToastUtil.showToast(erMsg)
                }
            }
        }
    }

    //发送验证码
    override fun onSendVerifyCodeSuccess() {
        // Starting the countdown here means it only runs after the photo check has succeeded.
        requireView().findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
        ToastUtil.showToast(getString(R.string.hint_regex_send))
    }

    override fun onSetPsdSuccess(response: SetPsdResponse) {
        activity!!.run {
            (this as BaseActivity).setProgressState(false)
        }
        // Tracks the successful confirm first, then hands the returned user info and token to the
        // activity's login flow.
        StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD_RETURN_CONFIRM,LoginModelInfo(true))
        (activity as LoginActivity).loginSuccess(response.userInfo,response.token)
    }

    @Subscribe
    fun onEvent(event : LoginPhoneChangeEvent){
        // Posted to the field's queue, so the new phone and the reset country are applied on the
        // view's thread after the event is delivered.
        requireView().findViewById<CustomerEditText>(R.id.et_input)?.post {
            requireView().findViewById<CustomerEditText>(R.id.et_input).setText(event.newPhone)
            addQuhaoHelper?.setDefaultCountry((activity as LoginActivity).countryCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Stops the polling so its ticks no longer read views after the view is gone.
        subscribe.dispose()
    }

    override fun onBackPressedSupport(): Boolean {
        (activity as LoginActivity).resetPhone(requireView().findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
        return super.onBackPressedSupport()
    }
}
