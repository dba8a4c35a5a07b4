/*
 * Runs the second step of changing the account's login phone number: the user enters a new phone,
 * with an area code handled by AddQuhaoHelper, plus a verification code. The fragment passes
 * requests to ModLoginAccountPresenter and gets results back through the contract's View
 * callbacks. Sending a code first asks the presenter whether the phone is already bound, then
 * opens a photo verification dialog whose success starts the countdown. Confirming submits phone,
 * code and country to modAccountInfo and finishes the activity on success. A Timer-based
 * observable created in initView keeps the clear icon and confirm button in step with the inputs
 * until onDestroy disposes it.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.HintDialog
import com.garvabex.parents.module.account.contract.ModLoginAccountContract
import com.garvabex.parents.module.account.ui.quhao.AddQuhaoHelper
import com.garvabex.parents.module.account.ui.quhao.ISelectCallBack
import com.garvabex.parents.module.mine.presenter.ModLoginAccountPresenter
import com.garvabex.parents.net.bean.response.CountryCode
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.utils.WxSendVerifyHelper
import com.garvabex.verify.TencentVerifyHelper
import com.garvabex.verify.WXPhotoVerifyDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_mod_bind_phone_2.view.*

import java.util.Timer

class ModLoginAccountSecond : BaseMvpFragment<ModLoginAccountPresenter>(), ModLoginAccountContract.View,
    ISelectCallBack {
    override fun createPresenter(): ModLoginAccountPresenter {
        return ModLoginAccountPresenter()
    }

    /**
     * Stays null until initView; calls go through ?. so a null helper skips phone validation
     * rather than failing it.
     */
    private var addQuhaoHelper: AddQuhaoHelper? = null
    /**
     * Assigned only in initView; if initView never ran, the dispose in onDestroy throws for an
     * uninitialized lateinit.
     */
    private lateinit var subscribe: Disposable
    override fun initView(layout: View, savedInstanceState: Bundle?) {
        // Passing this as the ISelectCallBack means a country picked through these views arrives
        // in choose and updates countryCode.
        addQuhaoHelper = AddQuhaoHelper(
            requireContext(),
            view!!.lyt_area_code,
            view!!.area_code,
            view!!.area_code_arrow,
            view!!.et_input,
            null,
            this
        )

        subscribe = Timer().timerObservable {
            view!!.iv_clear.visibility = if (view!!.et_input.text!!.isNotEmpty()) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
            // The confirm button is usable only when both phone and code are non-empty; otherwise
            // it is disabled, greyed and any error hint is hidden.
            if (view!!.password_input.text!!.isNotEmpty() && view!!.et_input.text!!.isNotEmpty()) {
                view!!.lin_save_msg.isClickable = true
                view!!.lin_save_msg.isEnabled = true
                view!!.lin_save_msg.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_light)
            } else {
                view!!.lin_save_msg.isClickable = false
                view!!.lin_save_msg.isEnabled = false
                view!!.lin_save_msg.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_gray)
                showErrContent(isShow = false)
            }
        }

        // 0: clear input, 1: send verify code, 2: confirm
        setOnViewClick(view = view!!.iv_clear, type = 0)
        setOnViewClick(view = view!!.tv_count_down, type = 1)
        setOnViewClick(view = view!!.lin_save_msg, type = 2)
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe.dispose()
    }

    /**
     * Each click goes through DealDoubleClickHelper, and type chooses the action: 0 clears the
     * phone, 1 requests a code, 2 submits the change.
     */
    private fun setOnViewClick(view: View, type: Int) {
        DealDoubleClickHelper.click(view) {
            when (type) {
                0 -> this.view!!.et_input.text!!.clear()
                1 -> {
                    val phone = this.view!!.et_input.text.toString().trim()
                    // With a null helper the comparison is null == false, which is false, so the
                    // request still proceeds.
                    if (addQuhaoHelper?.verifyInput() == false) {
                        showErrContent(isShow = true, errMsg = getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    showErrContent(isShow = false)
                    // Falls back to code "86" when no country has been chosen yet; the result
                    // comes back in onCheckPhoneBindState.
                    mPresenter.checkNewPhoneIsRegister(
                        phone,
                        countryCode?.code ?: "86"
                    )
                }
                2 -> {
                    val phone = this.view!!.et_input.text.toString().trim()
                    val code = this.view!!.password_input.text.toString().trim()
                    if (addQuhaoHelper?.verifyInput() == false) {
                        showErrContent(isShow = true, errMsg = getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    showErrContent(isShow = false)
                    // Unlike the code request, country code and short name are sent as null when
                    // nothing was chosen.
                    mPresenter.modAccountInfo(
                        phone,
                        code,
                        countryCode?.code,
                        countryCode?.short
                    )
                }
            }
        }
    }

    override fun onCheckPhoneBindState(isBinding: Boolean) {
        if (isBinding) {
            val hintDialog =
                HintDialog(
                    requireContext(), getString(R.string.hint_phone_is_binding)
                )
            hintDialog.show()
        } else {
            // The phone is read again here, so text edited after the click is what gets the code.
            sendVerifyCode(phone = view!!.et_input.text.toString().trim())
        }
    }

    var countryCode : CountryCode? = null
    private fun sendVerifyCode(phone: String) {
        val param = WxSendVerifyHelper.getParam(countryCode, phone, "", "修改手机号页", "parents:changePhoneNumber_newPhone")

        WXPhotoVerifyDialog(requireContext(),param,object : TencentVerifyHelper.VerifyCallback{
            override fun verifySuccess() {
                onSendVerifyCodeSuccess()
            }

            override fun verifyFailed(errorCode: Int, errorMsg: String?) {
                // Routed as netType 1, which onNetError shows as a toast; a null message becomes
                // an empty toast.
                onNetError(netType = 1, erMsg = errorMsg?:"", errCode = errorCode)
            }

            override fun track(eventName: String?, property: Map<String?, String?>?) {
                WxSendVerifyHelper.track(eventName, property)
            }
        }).show()
    }

    override fun onSendVerifyCodeSuccess() {
        ToastUtil.showToast(getString(R.string.hint_regex_send))
        // Called both by the presenter and by the verification dialog's success callback.
        view!!.tv_count_down.startCountDown()
    }

    override fun onModAccountSuccess() {
        ToastUtil.showToast(getString(R.string.toast_mod_account_success))
        activity?.finish()
    }

    /**
     * errMsg defaults to empty, so hiding the hint also clears its text.
     */
    private fun showErrContent(isShow: Boolean, errMsg: String = "") {
        view!!.tv_error_hint.text = errMsg
        view!!.tv_error_hint.visibility = if (isShow) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    /**
     * Only netTypes 0, 1 and 2 show a toast; any other type is ignored silently.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        when (netType) {
            0,
            1,
            2 -> ToastUtil.showToast(erMsg)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_mod_bind_phone_2
    }

    override fun initData() {
    }

    /**
     * The selection is only stored; the click handlers read it when they run.
     */
    override fun choose(countryCode: CountryCode?) {
        this.countryCode = countryCode
    }
}
