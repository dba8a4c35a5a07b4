/*
 * Collects a phone number, either to bind it (type 0, the default when the intent has no "type"
 * extra) or for verification login (any other type). The intent's "type" and "phone" extras set
 * the headings and prefill the field, and a 500 ms interval keeps the clear icon and button in
 * step with the text. A button click checks the number with isPhone, then sendMsg requests a code
 * and, on success, opens InputVerifyCodeActivity with the same phone and type. The interval
 * subscription is held in subscribe and disposed in onDestroy.
 */
package com.garvabex.parents.module.activity.account

import android.support.v4.content.ContextCompat
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.dialog.HintDialog
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_phone_input.*
import org.jetbrains.anko.startActivity
import java.util.concurrent.TimeUnit

class InputPhoneActivity : BaseStateActivity(){
    /**
     * Handle to the polling subscription started in initView, kept so onDestroy can stop the timer
     * once the views are gone.
     */
    private var subscribe: Disposable? = null
    private val type by lazy { intent.getIntExtra("type", 0) }
    /**
     * Falls back to an empty string when the extra is absent, so initView's prefill check sees ""
     * rather than null.
     */
    private val phone by lazy { intent.getStringExtra("phone") ?: "" }

    override fun getLayoutId()= R.layout.activity_phone_input

    override fun initData(){}


    override fun initView(){
        if (phone != null && "" != phone) {
            // Prefills only a value that passes isPhone; any other passed value leaves the field
            // empty.
            if (phone.isPhone()) {
                et_input.setText(phone)
            }
        }
        // The password-login link shows only in verification-login mode, since type 0 hides it.
        tv_login_method.visibility = if (type == 0) View.GONE else View.VISIBLE
        tv_title.text = if (type == 0) getString(R.string.title_bind_phone) else
            getString(R.string.title_login_verify)
        tv_sub_title.text =
            if (type == 0) getString(R.string.sub_title_change_phone) else getString(R.string.sub_title_auto_register)
        // Poll the input every 500 ms to update the clear icon and the button state
        subscribe=
                Observable.interval(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())//指定主线程，在主线程中处理Observable接口的回调
                        .subscribe{
                            var phoneNumber = et_input.text.toString().trim()
                            iv_clear.visibility = if (phoneNumber.isNotEmpty()) View.VISIBLE else View.INVISIBLE
                            // While the trimmed text is empty the button is gray and not
                            // clickable, so a click on blank input never reaches the isPhone
                            // check.
                            if (phoneNumber.isNotEmpty()) {
                                btn.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light))
                                btn.setClickable(true)
                            } else {
                                btn.setBackground(ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray))
                                btn.setClickable(false)
                            }
                        }
        iv_clear.setOnClickListener {
            et_input.text.clear()
        }
        btn.setOnClickListener{
            val phoneNumber = et_input.text.toString().trim()
            if (!phoneNumber.isPhone()) {
                showErrorView(true,getString(R.string.hint_phone_format_error))
                return@setOnClickListener
            }else{
                showErrorView(false)
                sendMsg(phoneNumber)
            }
        }

        tv_login_method.setOnClickListener {
           // Passes the raw, untrimmed text on to PsdLoginActivity.
           startActivity<PsdLoginActivity>("phone" to et_input.text.toString())
        }
        iv_back.setOnClickListener {
            finish()
        }
    }

    private fun sendMsg(phoneNumber: String) {
        // The check argument stays null for any type other than 0, so only the bind flow sends it
        // to the server.
        var bind: String? = null
        if (type == 0) {
            bind = "checkBindingWeiXin"
        }
        val observable = DataTransformUtil.transformData(
                RetrofitManager.getService().getAccountVerifyCode(
                        phoneNumber,
                        check = bind
                )
        )
        // The second lambda is the failure path: it ignores both of its parameters, only shows a
        // send-error toast, and keeps the user on this screen.
        SubscribeObserver.toSubscriber2(observable, {
            // In bind mode, a number that the response reports as already bound shows a HintDialog
            // and stops there, with no toast and no move to code entry.
            if (type == 0 && it.get().isBindingWeiXin) {
                val hintDialog = HintDialog(this, getString(R.string.hint_phone_bind_already))
                hintDialog.show()
                return@toSubscriber2
            }
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            startActivity<InputVerifyCodeActivity>("phone" to phoneNumber,"type" to type)
        },{ _, _ ->
            ToastUtil.showToast(getString(R.string.hint_regex_send_err))
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        subscribe?.dispose()
    }
    /**
     * errMsg defaults to empty, so hiding the hint also clears the old text; INVISIBLE keeps the
     * hint's space in the layout.
     */
    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }
}
