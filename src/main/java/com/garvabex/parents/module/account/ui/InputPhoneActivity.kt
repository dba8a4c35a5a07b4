/*
 * Collects a phone number and requests a verification code, branching on the "type" extra: for
 * "wechat" the server is first asked whether the number can be bound, and otherwise the code is
 * requested directly. A timer-driven observable keeps the clear icon and submit button in step
 * with the input, and its Disposable is stored so onDestroy can dispose it. Every click goes
 * through one helper keyed by an integer. Submit validates the number, shows progress and, on
 * success, opens the verification-code screen. Failures stop progress and show an inline error, a
 * dialog or a toast.
 */
package com.garvabex.parents.module.account.ui

import androidx.core.content.ContextCompat
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.dialog.HintDialog
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil.transformData
import com.garvabex.parents.rx.SubscribeObserver.toSubscriber2
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_phone_input.*
import java.util.Timer

class InputPhoneActivity : BaseStateActivity() {
    /**
     * Holds the polling subscription created in initView, so onDestroy can dispose it.
     */
    private var subscribe: Disposable? = null

    /**
     * Read once on first use. It is null when the extra is absent, which every "wechat" ==
     * enterType comparison treats as the login path.
     */
    private val enterType by lazy {
        intent.getStringExtra("type")
    }

    /**
     * Defaults to an empty string when the extra is absent.
     */
    private val phone by lazy {
        intent.getStringExtra("phone") ?: ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_phone_input
    }

    override fun initView() {

        // Prefills the field only with a number that passes isPhone; otherwise it stays blank.
        if (phone != "" && phone != null && phone.isPhone()) {
            et_input.setText(phone)
        }

        tv_login_method.visibility =
            if ("wechat" == enterType) View.GONE else View.VISIBLE

        tv_title.text =
            if ("wechat" == enterType) getString(R.string.title_bind_phone) else getString(
                R.string.title_login_verify
            )

        tv_sub_title.text =
            if ("wechat" == enterType) getString(R.string.sub_title_change_phone) else getString(
                R.string.sub_title_auto_register
            )

        // Polls the input to toggle the clear icon and the button state
        subscribe = Timer().timerObservable {
            // The text is trimmed, so input made only of spaces counts as empty and grays the
            // button.
            val s = et_input.text.toString().trim()
            if (s.isNotEmpty()) {
                iv_clear.visibility = View.VISIBLE
                btn.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                btn.isClickable = true
            } else {
                iv_clear.visibility = View.INVISIBLE
                btn.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                btn.isClickable = false
            }
        }

        // The integer selects the branch in setOnViewClick: 0 back, 1 password login, 2 submit, 3
        // clear.
        setOnViewClick(iv_back, 0)

        setOnViewClick(tv_login_method, 1)

        setOnViewClick(btn, 2)

        setOnViewClick(iv_clear, 3)
    }

    private fun setOnViewClick(view: View, clickType: Int) {
        DealDoubleClickHelper.click(view) {
            when (clickType) {
                0 -> {
                    StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_CLOSE else EventParamEnum.FAMILY_VERIFY_LOGIN_CLOSE)
                    finish()
                }
                1 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN)
                    // Passes the raw text, neither trimmed nor validated, to the password-login
                    // route.
                    ARouter.getInstance().build("/course/psd_login")
                        .withString("phone", et_input.text.toString())
                        .navigation()
                }
                2 -> {
                    val s = et_input.text.toString().trim()
                    // Uses the same trimming as the polling block, so validation sees the text
                    // that enabled the button.
                    if (!s.isPhone()) {
                        showErrorView(true, getString(R.string.hint_phone_format_error))
                        // Leaves the click lambda early, so no progress indicator or request
                        // starts for a badly formatted number.
                        return@click
                    }
                    showErrorView(false)
                    // Progress stays on until one of the request callbacks turns it off.
                    setProgressState(true)
                    if ("wechat" == enterType) {
                        checkPhoneBindState(s)
                    } else {
                        sendVerifyCode(s)
                    }
                }
                3 -> {
                    // Once the text is cleared, the next timer tick hides this icon and grays the
                    // button.
                    et_input.text!!.clear()
                }
                else -> {
                }
            }
        }
    }

    private fun showErrorView(isShow: Boolean, errMsg: String = "") {
        // With the default message, hiding also blanks the text. INVISIBLE keeps the layout space.
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    /**
     * On success this calls sendVerifyCode without clearing progress, so the indicator stays on
     * until the code request finishes.
     */
    private fun checkPhoneBindState(s: String) {
        toSubscriber2(transformData(RetrofitManager.service.checkPhoneCanBind(s, CustomApplication.tempUserId))
            , onSuccessAction = {
                sendVerifyCode(s)
            }, onFailsAction = { errMsg, code ->
                setProgressState(false)
                when (code) {
                    // Only these three codes are tracked and shown in a dialog with the server
                    // message; any other code just stops progress. The tracked para is 1 for 1107
                    // and 2 for 1106 or 1108.
                    1106, 1107, 1108 -> {
                        StatisticsUtil.track(EventParamEnum.FAMILY_BINDING_PHONE, LoginModelInfo(
                            para = if (code == 1107) 1 else 2))
                        HintDialog(this, errMsg).show()
                    }
                }
            })
    }

    private fun sendVerifyCode(s: String) {
        // On success it stops progress, shows a toast, tracks para 1 and opens the input_verify
        // route with the same type and the trimmed phone.
        toSubscriber2(transformData(RetrofitManager.service.getAccountVerifyCode(s)), onSuccessAction = {
            setProgressState(false)
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY,LoginModelInfo( para = 1))
            ARouter.getInstance().build("/course/input_verify")
                .withString("type", enterType).withString("phone", s).navigation()
        }, onFailsAction = { errMsg, code ->
            setProgressState(false)
            // Verification code request limit reached
            if (code == 5001) {
                // The limit case tracks the code and message and shows an inline hint instead of a
                // toast.
                StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY,ErrorModelInfo(code,errMsg))
                showErrorView(true, getString(R.string.hint_verify_code_limit))
            } else {
                // Any other failure tracks para 0 and shows only a toast.
                StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_BINDING_PHONE_GET_VERIFY else EventParamEnum.FAMILY_VERIFY_LOGIN_GET_VERIFY,LoginModelInfo(para = 0))
                ToastUtil.showToast(getString(R.string.hint_regex_send_err))
            }
        })
    }

    override fun initData() {}

    override fun onDestroy() {
        super.onDestroy()
        // The safe call skips disposal if no subscription was assigned.
        subscribe?.dispose()
    }
}
