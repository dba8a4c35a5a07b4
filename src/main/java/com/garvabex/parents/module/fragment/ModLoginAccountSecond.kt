/*
 * A screen for changing the login account to a new phone number confirmed by a verification code.
 * A 500 ms main-thread interval keeps the clear icon and the save button in step with the two text
 * fields. The code button and the save button both check the phone format first, showing or hiding
 * the error hint through showErrContent. getVerifyCode and modAccountInfo each wrap a service call
 * with DataTransformUtil.transformData and pass it to SubscribeObserver.toSubscriber2. If either
 * reply reports isBindingWeiXin, a hint dialog is shown instead of going on. The interval's
 * Disposable is kept in subscribe and disposed in onDestroy.
 */
package com.garvabex.parents.module.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseFragment
import com.garvabex.parents.bean.request.ModLoginPhoneRequest
import com.garvabex.parents.dialog.HintDialog
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.fragment_mod_bind_phone_2.view.*

class ModLoginAccountSecond: BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_mod_bind_phone_2
    }

    override fun initData() {

    }

    // Holds the polling subscription so onDestroy can stop it; it stays null until initView runs.
    var subscribe: Disposable? = null;
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        // Polls the inputs to toggle the clear icon and the save button state
        subscribe = Observable.interval(500,TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { requireView().iv_phone_clear.visibility=if( requireView().et_phone_input.text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    // Save is enabled only when both fields have text. For example, a filled phone
                    // field with an empty code field leaves the button gray and unclickable.
                    if( requireView().et_input.text.isNotEmpty() && requireView().et_phone_input.text.isNotEmpty()){
                        requireView().lin_save_msg.isClickable = true
                        requireView().lin_save_msg.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_light);

                    }else{
                        requireView().lin_save_msg.isClickable = false
                        requireView().lin_save_msg.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_gray);
                    }
                }
        // setOnClickListener also marks the view clickable, so until the first tick at 500 ms the
        // button accepts taps whatever the inputs hold.
        requireView().lin_save_msg.setOnClickListener {
            val phone = requireView().et_phone_input.text.toString().trim()
            val verifyCode = requireView().et_input.text.toString().trim()
            if (!phone.isPhone()) {
                val errMsg = getString(R.string.hint_phone_format_error)
                showErrContent(true, errMsg)
                return@setOnClickListener
            } else {
                showErrContent(false)
            }
            modAccountInfo(phone, verifyCode)

        }
        // Only the phone is validated here, because requesting a code does not need the code
        // field.
        requireView().tv_count_down.setOnClickListener {
            val phone = requireView().et_phone_input.text.toString().trim()
            if (!phone.isPhone()) {
                val errMsg = getString(R.string.hint_phone_format_error)
                showErrContent(true, errMsg)
                return@setOnClickListener

            } else {
                showErrContent(false)
            }
            getVerifyCode(phone)

        }
        requireView().iv_phone_clear.setOnClickListener {
            requireView().et_phone_input.text.clear()
        }
    }

    // When the reply says the number is already bound, only the dialog is shown and no countdown
    // starts, so the user can change the number and ask again at once.
    private fun getVerifyCode(phone: String) {
        val observable = RetrofitManager.getService().let {
            DataTransformUtil.transformData(
                it.getAccountVerifyCode(phone, type = "checkBindingWeiXin")
            )
        }
        SubscribeObserver.toSubscriber2(observable) {
            if(it.get().isBindingWeiXin ){
                HintDialog(requireContext(),getString(R.string.hint_phone_bind_already)).show()
            }else {
                val hintMsg = getString(R.string.hint_regex_send)
                ToastUtil.showToast(hintMsg)
                requireView().tv_count_down.startCountDown()
            }

        }
    }

    // INVISIBLE keeps the hint's space so the form does not shift, and the default empty errMsg
    // clears any old text when hiding.
    private fun showErrContent(isShow: Boolean, errMsg: String = "") {
        requireView().tv_error_hint.text = errMsg
        requireView().tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    // A successful change finishes the host activity and ends the flow, while an already-bound
    // reply keeps the screen open for another number.
    private fun modAccountInfo(phone: String, verifyCode: String) {
        val observable = RetrofitManager.getService().let {
            DataTransformUtil.transformData(
                    it.modLoginAccount(
                            ModLoginPhoneRequest(0,phone,verifyCode,1,null)
                    )
            )
        }
        SubscribeObserver.toSubscriber2(observable) {
            if (it.get().isBindingWeiXin ){
                HintDialog(requireContext(),getString(R.string.hint_phone_bind_already)).show()
            }else {
                ToastUtil.showToast("修改账号成功")
                requireActivity().finish()

            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops the interval ticks; the safe call covers the case where initView never ran.
        subscribe?.dispose()
    }

}
