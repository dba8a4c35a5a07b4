/*
 * Drives the phone-number step of the login activity: it validates the typed number and either
 * sends an SMS code directly (code login) or first asks the presenter whether the number may be
 * bound (the "wechat" entry). initView wires the views, registers for EventBus and starts a
 * repeating timer that keeps the clear icon and Next button in step with the input. Clicks go
 * through one debounced dispatcher keyed by an int. Verification goes through a photo-verify
 * dialog whose outcome lands in onSendVerifyCodeSuccess or onNetError type 2. Shared state such as
 * the phone, country code and isUnboundOldWx lives on the LoginActivity host.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.DoubleButtonDialog
import com.garvabex.parents.module.account.contract.InputPhoneContract
import com.garvabex.parents.module.account.presenter.InputPhonePresenter
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.module.account.ui.quhao.AddQuhaoHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.net.bean.event.LoginPhoneChangeEvent
import com.garvabex.parents.net.bean.response.CheckBeboundBean
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.WxSendVerifyHelper
import com.garvabex.parents.widget.CustomerEditText
import com.garvabex.verify.TencentVerifyHelper
import com.garvabex.verify.WXPhotoVerifyDialog

import io.reactivex.disposables.Disposable

import java.util.Timer

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 手机号输入界面
 */
class InputPhoneFragment : BaseMvpFragment<InputPhonePresenter>(), InputPhoneContract.View {
    /**
     * Set by the timer in initView and disposed in onDestroyView; being lateinit, onDestroyView
     * relies on initView having run first.
     */
    private lateinit var subscribe: Disposable
    /**
     * Read lazily from the LoginActivity host on first use; the value "wechat" selects the
     * bind-phone flow, and any other value selects verify-code login.
     */
    private val enterType: String by lazy { (activity as LoginActivity).enterType }
    /**
     * Created in initView; it supplies the selected countryCode to sendVerifyCode and the format
     * check used by the Next button.
     */
    var addQuhaoHelper: AddQuhaoHelper? = null
    /**
     * Stays null until the back arrow or back key first opens the quit dialog;
     * onBackPressedSupport reads it to decide whether to show the dialog or let back fall through.
     */
    private var confirmDialog: DoubleButtonDialog? = null

    companion object {
        fun newInstance(): InputPhoneFragment {
            return InputPhoneFragment()
        }
    }

    override fun getLayoutId() = R.layout.activity_phone_input

    override fun createPresenter(): InputPhonePresenter {
        return InputPhonePresenter()
    }


    override fun initView(mView: View, savedInstanceState: Bundle?) {
        // Needed so onEvent receives LoginPhoneChangeEvent; it is paired with unregister in
        // onDestroyView.
        EventBus.getDefault().register(this)
        //初始化加区号的逻辑
        addQuhaoHelper = AddQuhaoHelper(
            context = requireContext(),
            lyt_area_code = view!!.findViewById(R.id.lyt_area_code),
            area_code = view!!.findViewById(R.id.area_code),
            area_code_arrow = view!!.findViewById(R.id.area_code_arrow),
            et_input = view!!.findViewById(R.id.et_input),
            defaultCountryCode = (activity as LoginActivity).countryCode,
            selecedCallBack = activity as LoginActivity
        )

        // Prefills the input with the phone the host already holds, so returning from another step
        // keeps the number.
        val accountPhone = (activity as LoginActivity).accountPhone
        view!!.findViewById<CustomerEditText>(R.id.et_input).setText(accountPhone)
        // In the wechat flow the link to password login is hidden, so click type 1 can only fire
        // in code login.
        view!!.findViewById<TextView>(R.id.tv_login_method).visibility = if ("wechat" == enterType) View.GONE else View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_title).text = getString(
            if ("wechat" == enterType)
                R.string.title_bind_phone
            else
                R.string.title_login_verify
        )
        view!!.findViewById<TextView>(R.id.tv_sub_title).text = if ("wechat" == enterType)
            (getString(R.string.sub_title_change_phone) + "\n" + getString(R.string.sub_title_auto_register))
        else
            getString(R.string.sub_title_auto_register)

        //定时检查输入框内容，控制【删除】按钮和【下一步】按钮的状态
        subscribe = Timer().timerObservable {
            // Each tick re-reads and trims the input, so whitespace-only text such as "  " counts
            // as empty.
            val phone = view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
            //判断输入框中的手机号码 是否为空，控制【删除】按钮的显示
            view!!.findViewById<ImageView>(R.id.iv_clear).visibility = if (phone.isNotEmpty()) View.VISIBLE else View.INVISIBLE

            // For example, "  " trims to "", which greys out and disables Next and also clears any
            // error hint; "138" enables Next even before its format is checked.
            if (phone.isNotEmpty()) {
                //手机号码不为空
                view!!.findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(_mActivity, R.drawable.login_btn_bg_light)
                view!!.findViewById<Button>(R.id.btn).isClickable = true
                view!!.findViewById<Button>(R.id.btn).isEnabled = true
            } else {
                //手机号码为空
                view!!.findViewById<Button>(R.id.btn).background = ContextCompat.getDrawable(_mActivity, R.drawable.login_btn_bg_gray)
                view!!.findViewById<Button>(R.id.btn).isClickable = false
                view!!.findViewById<Button>(R.id.btn).isEnabled = false
                showErrorView(false)
            }
        }

        // The ints passed here are the keys of the when in setOnViewClick: 0 back, 1 password
        // login, 2 next, 3 clear.
        setOnViewClick(view!!.findViewById(R.id.iv_back), 0)
        setOnViewClick(view!!.findViewById(R.id.tv_login_method), 1)
        setOnViewClick(view!!.findViewById(R.id.btn), 2)
        setOnViewClick(view!!.findViewById(R.id.iv_clear), 3)
    }

    /**
     * 通用的View 点击事件，添加了防抖动
     */
    private fun setOnViewClick(view: View, clickType: Int) {
        DealDoubleClickHelper.click(view) {
            when (clickType) {
                //返回响应
                0 -> {
                    // The close event tracked depends on the flow; the confirm dialog is shown
                    // either way.
                    if ("wechat" == enterType) {
                        StatisticsUtil.track(EventParamEnum.FAMILY_BINDING_PHONE_CLOSE)
                    } else {
                        StatisticsUtil.track(EventParamEnum.FAMILY_VERIFY_LOGIN_CLOSE)
                    }
                    showConfirmDialog()
                }
                //切换到密码登录
                1 -> {
                    // The trimmed phone is handed to the host before switching to fragment 2, so
                    // the password page starts with the same number.
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN)
                    (activity as LoginActivity).resetPhone(this@InputPhoneFragment.view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
                    (activity as LoginActivity).changeFragment(2)
                }
                //下一步
                2 -> {
                    hideSoftInput()
                    // 判断输入的格式是否正确
                    val phone = this@InputPhoneFragment.view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim()
                    // The agreement check runs before the format check, so an unchecked box yields
                    // only the toast even when the number is also invalid.
                    if (!this@InputPhoneFragment.view!!.findViewById<CheckBox>(R.id.cb_login).isChecked) {
                        ToastUtil.showToast("请先勾选协议")
                        return@click
                    }
                    // Only an explicit false stops here; if addQuhaoHelper were null the result is
                    // null, which is not false, so the flow continues.
                    if (addQuhaoHelper?.verifyInput() == false) {
                        //手机号码校验不通过
                        showErrorView(true, getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    // Clears any hint left by an earlier bad attempt before the request starts.
                    showErrorView(false)
                    //微信登录 绑定手机
                    if ("wechat" == enterType) {
                        // A null country code falls back to code "86" and short name "CN" for the
                        // bind-state check.
                        mPresenter.checkPhoneBindState(phone, (activity as LoginActivity).countryCode?.code ?: "86", (activity as LoginActivity).countryCode?.short
                                ?: "CN")
                    }
                    //验证码登录
                    else {
                        // Code login skips the bind check and clears isUnboundOldWx on the host.
                        sendVerifyCode(phone)
                        (activity as LoginActivity).isUnboundOldWx = false
                    }

                }
                //清空输入框
                3 -> {
                    // No button state is set here; the next timer tick sees the empty text, hides
                    // the clear icon and disables Next.
                    this@InputPhoneFragment.view!!.findViewById<CustomerEditText>(R.id.et_input).text!!.clear()
                }
            }
        }
    }

    /**
     * Builds the send parameters from the helper's selected country code and the phone, then shows
     * the photo-verify dialog. Its success callback runs onSendVerifyCodeSuccess, its failure runs
     * onNetError with type 2 and the message defaulting to "", and its tracking events are
     * forwarded to WxSendVerifyHelper.
     */
    fun sendVerifyCode(phone: String) {
        val sendParam =
            WxSendVerifyHelper.getParam(addQuhaoHelper?.countryCode, phone, "", "登录注册页", "parents:Login")
        WXPhotoVerifyDialog(requireContext(), sendParam, object : TencentVerifyHelper.VerifyCallback {
            override fun verifySuccess() {
                onSendVerifyCodeSuccess()
            }

            override fun verifyFailed(errorCode: Int, errorMsg: String?) {
                onNetError(2, errorMsg ?: "", errorCode)
            }

            override fun track(eventName: String, property: Map<String, String>) {
                WxSendVerifyHelper.track(eventName, property)
            }
        }).show()
    }

    /**
     * @param isShow 是否显示错误信息提示
     * @param errMsg 错误信息提示
     */
    fun showErrorView(isShow: Boolean, errMsg: String = "") {
        // The text is written even when hiding, so a call with only false also resets the hint to
        // the empty default.
        view!!.findViewById<TextView>(R.id.tv_error_hint).text = errMsg
        view!!.findViewById<TextView>(R.id.tv_error_hint).visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }


    /**
     * 发送验证码成功的回调
     */
    override fun onSendVerifyCodeSuccess() {
        // After a successful send the success toast is shown, the event is tracked with para 1,
        // the trimmed phone is stored on the host and the host moves to fragment 1.
        val text = getString(R.string.hint_regex_send)
        ToastUtil.showToast(text)
        if ("wechat" == enterType) {
            StatisticsUtil.track(EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY, LoginModelInfo(para = 1))
        } else {
            StatisticsUtil.track(EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY, LoginModelInfo(para = 1))
        }
        (activity as LoginActivity).resetPhone(view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
        (activity as LoginActivity).changeFragment(1)
    }

    /**
     * 手机号不存在，可以绑定
     */
    override fun onPhoneCanBind(bean: CheckBeboundBean) {
        // This is reached only in the wechat flow, after checkPhoneBindState succeeds. Like the
        // click path, it reads the trimmed input.
        sendVerifyCode(view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
        (activity as LoginActivity).isUnboundOldWx = false
    }

    /**
     *
     * @param netType 1：检查手机号是否可以绑定时发生的错误
     * @param netType 2：发送短信验证码时发生的错误
     * @param erMsg 错误码信息
     * @param errCode 错误码
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Type 1 is an error from the bind-state check and type 2 an error from sending the code;
        // any other type does nothing.
        when (netType) {
            1 -> {
                when (errCode) {
                    //微信号已绑定
                    1107 -> {
                        // The refuse button continues with a code for this number and marks
                        // isUnboundOldWx true on the host; the accept button only resets that flag
                        // to false. Both buttons dismiss the dialog.
                        DoubleButtonDialog(context = requireContext(),
                            content = getString(R.string.bind_wx_number_info),
                            refuseAction = {
                                sendVerifyCode(view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString().trim())
                                (activity as LoginActivity).isUnboundOldWx = true
                                it.dismiss()
                            },
                            acceptAction = {
                                (activity as LoginActivity).isUnboundOldWx = false
                                it.dismiss()
                            }).show()
                        // The shared binding event uses para 1 for this case and para 2 for 1108
                        // below.
                        StatisticsUtil.track(
                            EventParamEnum.FAMILY_BINDING_PHONE,
                            LoginModelInfo(para = 1)
                        )
                    }
                    //手机号和所绑定的微信号不一致
                    1108 -> {
                        // Here the refuse button parses the raw response into CheckBeboundBean
                        // and, if data is present, routes to the registration-info page with
                        // phoneCtime, wxCtime and the untrimmed input text. This button does not
                        // dismiss the dialog, and any exception from parsing or routing is caught
                        // and ignored.
                        DoubleButtonDialog(context = requireContext(),
                            content = getString(R.string.bind_wx_registed_info),
                            refuseText = "查看原因",
                            refuseAction = {
                                LogUtils.e("error response $response")
                                if (response.isNotEmpty()) {
                                    try {
                                        val bean: CheckBeboundBean? = Gson().fromJson(response, object : TypeToken<CheckBeboundBean>() {}.type)
                                        bean?.let { all ->
                                            all.data?.let {
                                                RouterEnter(activity).build("/account/regist_info").push(
                                                    hashMapOf(
                                                        Pair("phoneCtime", it.phoneCtime),
                                                        Pair("wxCtime", it.wxCtime),
                                                        Pair("phone", view!!.findViewById<CustomerEditText>(R.id.et_input).text.toString())
                                                    )
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                    }
                                }
                            },
                            acceptText = "知道了",
                            acceptAction = {
                                (activity as LoginActivity).isUnboundOldWx = false
                                it.dismiss()
                            }).show()
                        StatisticsUtil.track(
                            EventParamEnum.FAMILY_BINDING_PHONE,
                            LoginModelInfo(para = 2)
                        )
                    }
                    else -> ToastUtil.showToast(erMsg)
                }
            }
            2 -> {
                // Failures are tracked with para 0, against para 1 on success, under the event
                // matching the flow.
                val type = if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY
                StatisticsUtil.track(type, LoginModelInfo(para = 0))
                ToastUtil.showToast(erMsg)
            }
        }
    }

    /**
     * 登录手机号变更
     */
    @Subscribe
    fun onEvent(event: LoginPhoneChangeEvent) {
        // The update is posted to the input's queue, so the text is set there; the country picker
        // is then reset from the host's current countryCode.
        if (view!!.findViewById<CustomerEditText>(R.id.et_input) != null) {
            view!!.findViewById<CustomerEditText>(R.id.et_input)?.post {
                view!!.findViewById<CustomerEditText>(R.id.et_input).setText(event.newPhone)
                //初始化国家区号
                addQuhaoHelper?.setDefaultCountry((activity as LoginActivity).countryCode)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This undoes what initView set up: it stops EventBus delivery to onEvent, stops the
        // polling timer and drops the dialog reference.
        EventBus.getDefault().unregister(this)
        subscribe.dispose()
        confirmDialog = null
    }

    private fun showConfirmDialog() {
        // Accept closes the whole host activity, while refuse only dismisses the dialog and stays
        // on this page.
        confirmDialog = DoubleButtonDialog(context = _mActivity,
            content = "是否确认放弃本次登录？",
            refuseText = "继续登录",
            acceptText = "确认",
            refuseAction = {
                it.dismiss()
            },
            acceptAction = {
                it.dismiss()
                _mActivity.finish()
            })
        confirmDialog?.show()
    }

    override fun onBackPressedSupport(): Boolean {
        // The first back press, and any press while the dialog is hidden, shows the dialog and
        // consumes the event. Back pressed while the dialog is showing goes to the default
        // handling.
        if (confirmDialog == null || confirmDialog?.isShowing == false) {
            showConfirmDialog()
            return true
        }
        return super.onBackPressedSupport()
    }



    override fun initData() {
    }
}
