/*
 * Lets a parent set a new password for a child account, with an SMS code as proof. A 500 ms RxJava
 * timer keeps the clear icon and the save button in step with the inputs. Clicks go through one
 * helper that chooses an action by an int code. The request-code and change-password calls run
 * through Retrofit and SubscribeObserver. A change reports success or failure to statistics, and
 * the screen closes on success.
 */
package com.garvabex.parents.module.mine.ui

import androidx.core.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.bean.request.ModPsdRequest
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.MineModelInfo
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CountDownTextView
import com.garvabex.parents.widget.CustomerEditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class ModChildPsdActivity : BaseStateTitleActivity() {
    /**
     * Kept so that onDestroy can stop the polling timer; otherwise the timer would keep running
     * after the activity is gone.
     */
    private var subscribe: Disposable? = null
    override fun getLayoutId() = R.layout.activity_mod_child_account_psd

    override fun getTitleContent() =getString(R.string.title_mod_child_psd)

    override fun initView() {
        // Codes used by the click helper: 1 saves, 2 requests a code, 3 clears the password field.
        setOnClickListener(findViewById<LinearLayout>(R.id.lin_save_msg), 1)
        setOnClickListener(findViewById<CountDownTextView>(R.id.tv_count_down), 2)
        setOnClickListener(findViewById<ImageView>(R.id.iv_psd_clear1), 3)

        // Periodically refresh the clear icon and the save button state from the inputs
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The icon check trims the text, so a password made only of spaces hides the
                    // icon. The save check below does not trim, so that same password still
                    // enables saving.
                    findViewById<ImageView>(R.id.iv_psd_clear1).visibility = if (findViewById<CustomerEditText>(R.id.et_psd_input1).text.toString().trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                    // The save button is enabled only when both the password and the code fields
                    // hold text. setOnClickListener makes a view clickable, so until the first
                    // tick, up to 500 ms after initView, the save button can be tapped even with
                    // empty fields.
                    if (findViewById<CustomerEditText>(R.id.et_psd_input1).text!!.isNotEmpty() and findViewById<CustomerEditText>(R.id.et_input_regex).text!!.isNotEmpty()) {
                        findViewById<LinearLayout>(R.id.lin_save_msg).background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                        findViewById<LinearLayout>(R.id.lin_save_msg).isClickable = true
                    } else {
                        findViewById<LinearLayout>(R.id.lin_save_msg).background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                        findViewById<LinearLayout>(R.id.lin_save_msg).isClickable = false
                    }
                }
    }

    override fun initData() {
        // The phone number is read from the "phone" intent extra and added after the hint text.
        findViewById<TextView>(R.id.tv_phone).text = getString(R.string.hint_mod_child_phone) + intent.getStringExtra("phone")
    }

    override fun onDestroy() {
        // Stop the timer before the base class tears the activity down.
        subscribe?.dispose()
        super.onDestroy()
    }

    private fun setOnClickListener(view: View, type: Int) {
        view.setOnClickListener {
            when (type) {
                1 -> {
                    val psd = findViewById<CustomerEditText>(R.id.et_psd_input1).getText().toString().trim()
                    val regexCode = findViewById<CustomerEditText>(R.id.et_input_regex).getText().toString().trim()
                    // The code is sent only after isPassword accepts the trimmed password.
                    if (psd.isPassword()) {
                        // The code is sent as a number, so "0123" goes out as 123; a blank or
                        // non-numeric code sends nothing.
                        regexCode.toIntOrNull()?.let { modAccountPsd(ModPsdRequest(psd, UserManager.getInstance().userId, it)) }
                    } else {
                        //show pasd hint
                        ToastUtil.showToast(getString(R.string.hint_psd_rule))
                    }
                }
                2 -> getVerifyCodeMsgWithUserId()

                3 -> {
                    // Clears only the password field; the code field keeps its text.
                    findViewById<CustomerEditText>(R.id.et_psd_input1).text!!.clear()
                }
            }
        }
    }

    /**
     * 获取验证码
     */
    private fun getVerifyCodeMsgWithUserId() {
        // On success, show a toast and start the countdown on the code button. No failure callback
        // is passed here.
        val observable = DataTransformUtil.transformData(RetrofitManager.service.getChildAccountVerifyCodeWithUserId())
        SubscribeObserver.toSubscriber2(observable, {
            ToastUtil.showToast(getString(R.string.hint_regex_send))
            findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
        }
        )
    }

    /**
     * 修改密码
     * modRequest：modify Psd request model
     */
    private fun modAccountPsd(modRequest: ModPsdRequest) {
        // A successful change is tracked as true, shows a toast and closes the screen. A failed
        // change is tracked as false, shows nothing here and keeps the screen open.
        val observable = DataTransformUtil.transformData(RetrofitManager.service.modChildPsd(modRequest))
        SubscribeObserver.toSubscriber2(observable, {
                StatisticsUtil.track(EventParamEnum.FAMILY_STUDENT_ACCOUNT_CHANGE, MineModelInfo(true))
            ToastUtil.showToast(getString(R.string.hint_pas_mod_success))
            this@ModChildPsdActivity.finish()
        }, { _, _ ->
            StatisticsUtil.track(EventParamEnum.FAMILY_STUDENT_ACCOUNT_CHANGE, MineModelInfo(false))
        })
    }
}
