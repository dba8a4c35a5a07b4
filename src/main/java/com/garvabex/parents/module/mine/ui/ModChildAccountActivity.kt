/*
 * Lets the user replace a child account's phone number by entering a new number and a verification
 * code. initView wires the views: a 500 ms poll toggles the clear icon and the save button, the
 * countdown view asks the presenter to send a code, and save submits a ModChildAccount built from
 * the current user id, the phone and the numeric code. The presenter reports back through the View
 * callbacks. An error with code 1017 offers unbinding through a dialog, and a successful unbind
 * leads to SetAccountActivity.
 */
package com.garvabex.parents.module.mine.ui

import android.content.Intent
import androidx.core.content.ContextCompat
import android.view.View

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.bean.request.ModChildAccount
import com.garvabex.parents.dialog.ResetAccountDialog
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.account.contract.ModChildAccountContract
import com.garvabex.parents.module.mine.presenter.ModChildAccountPresenter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.MineModelInfo
import com.garvabex.parents.utils.ToastUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_mod_child_account.*

import java.util.concurrent.TimeUnit

class ModChildAccountActivity: BaseMvpActivity<ModChildAccountPresenter>(),
        ModChildAccountContract.View{

    /**
     * Kept only so onDestroy can dispose the interval; otherwise the ticks would keep touching
     * views after the activity is gone.
     */
    private var subscribe: Disposable? = null

    override fun getTitleContent(): String = getString(R.string.title_mod_child_account)

    override fun getLayoutId(): Int = R.layout.activity_mod_child_account

    override fun initData() {
    }

    override fun createPresenter(): ModChildAccountPresenter = ModChildAccountPresenter()

    override fun initView() {
        // The current number comes from the "phone" intent extra and is appended to the label
        // text.
        tv_phone.text = getString(R.string.hint_mod_child_phone) + intent.getStringExtra("phone")
        iv_phone_clear.setOnClickListener {
            et_phone_input.text!!.clear()
        }

        // Poll the inputs to refresh the clear icon and the save button state
        subscribe = Observable.interval(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val string = et_phone_input.text.toString()
                    // Whitespace-only input hides the clear icon, but the untrimmed checks below
                    // still count it as filled.
                    iv_phone_clear.visibility = if (string.trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE

                    val phoneLength = et_phone_input.text!!.isNotEmpty()
                    val codeLength = et_input_regex.text!!.isNotEmpty()
                    // Both fields must be non-empty, so a phone with an empty code keeps the gray,
                    // unclickable button.
                    if (phoneLength && codeLength) {
                        lin_save_msg.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                        lin_save_msg.isClickable = true
                    } else {
                        lin_save_msg.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                        lin_save_msg.isClickable = false
                    }
                }

        lin_save_msg.setOnClickListener {
            val phone = et_phone_input.text.toString().trim()
            val regex = et_input_regex.text.toString().trim()
            // The request carries the code as a number, so "0123" is sent as 123; a blank,
            // non-numeric or out-of-range code sends nothing.
            regex.toIntOrNull()?.let { mPresenter.modChildAccount(ModChildAccount(UserManager.getInstance().userId, phone, it)) }
        }

        tv_count_down.setOnClickListener {
            val phone = et_phone_input.text.toString().trim()
            // Empty and malformed numbers get different toasts, and only a number passing isPhone
            // reaches the presenter.
            if (phone.isEmpty()) {
                ToastUtil.showToast(getString(R.string.hint_new_phone_input))
                return@setOnClickListener
            }
            if (phone.isPhone()) {
                mPresenter.getVerifyCodeMsg(phone)
            } else {
                ToastUtil.showToast(getString(R.string.hint_phone_format_error))
            }
        }
    }

    /**
     * Records a successful change for statistics, shows a fixed toast and closes the screen.
     */
    override fun onModAccountSuccess() {
        StatisticsUtil.track(EventParamEnum.FAMILY_STUDENT_ACCOUNT_CHANGE, MineModelInfo(true))
        ToastUtil.showToast("修改账号成功")
        finish()
    }

    /**
     * Required by the contract; this screen never changes a password.
     */
    override fun onModPsdSuccess() {
    }

    override fun onSendRegexSuccess() {
        ToastUtil.showToast(getString(R.string.hint_regex_send))
        // The countdown starts only after the send succeeds, so a failed request leaves the button
        // usable.
        tv_count_down.startCountDown()
    }


    override fun onUnBindSuccess() {
        // After unbinding, the user is sent to SetAccountActivity and this screen closes.
        startActivity(Intent(this, SetAccountActivity::class.java))
        finish()
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Only netType 0 errors are tracked as a failed change, whatever the errCode.
        if(netType == 0) {
            StatisticsUtil.track(EventParamEnum.FAMILY_STUDENT_ACCOUNT_CHANGE, MineModelInfo(false))
            when(errCode){
                // Only this code opens the dialog; any other code ends after tracking.
                1017 -> {
                    val dia = ResetAccountDialog(this, {
                        // The fields are read again when the dialog is confirmed, so edits made
                        // after the failed request are used, and a non-numeric code sends nothing.
                        val phone = et_phone_input.text.toString().trim()
                        val regex = et_input_regex.text.toString().trim()
                        regex.toIntOrNull()?.let { mPresenter.unBindAccount(ModChildAccount(UserManager.getInstance().userId, phone, it)) }
                    })

                    dia.show()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the 500 ms poll.
        subscribe?.dispose()
    }
}
