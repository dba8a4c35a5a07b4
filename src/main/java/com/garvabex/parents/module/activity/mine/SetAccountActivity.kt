/*
 * Lets a parent set a student account by reading a phone number, password and verification code
 * from three input fields, checking them with isPhone and isPassword, and handing them to
 * ModChildAccountPresenter. The presenter's callbacks then decide what happens next:
 * onModAccountSuccess leaves the screen, onSendRegexSuccess starts the countdown, and onNetError
 * handles error code 1017. A 500 ms interval on the main thread keeps the clear icons and the save
 * button in step with the fields; it lives in subscribe until onDestroy disposes it. The back
 * arrow, the system back key and a successful save all leave through onPageFinish, which opens
 * MyChildActivity and then finishes.
 */
package com.garvabex.parents.module.activity.mine

import android.content.Intent
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.bean.request.ModChildAccount
import com.garvabex.parents.bean.request.SetChildAccount
import com.garvabex.parents.dialog.ResetAccountDialog
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.contract.ModChildAccountContract
import com.garvabex.parents.module.presenter.ModChildAccountPresenter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.CountDownTextView
import com.garvabex.parents.widget.CustomerEditText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * desc 设置学生账号
 */
class SetAccountActivity : BaseMvpActivity<ModChildAccountContract.View, ModChildAccountPresenter>(),
    ModChildAccountContract.View {
    override fun getLayoutId(): Int = R.layout.activity_set_account

    /**
     * Holds the polling timer started in initView so onDestroy can dispose it; without that, the
     * interval would keep calling findViewById after the activity is gone.
     */
    private var subscribe: Disposable? = null

    override fun initData() {
    }

    /**
     * Each view gets a type code that the when in setOnClickListener maps to an action: 1 saves, 2
     * requests a code, 3 clears the phone field and 4 clears the password field.
     */
    override fun initView() {
        setOnClickListener(findViewById(R.id.lin_save_msg), 1)
        setOnClickListener(findViewById(R.id.tv_count_down), 2)
        setOnClickListener(findViewById(R.id.iv_phone_clear), 3)
        setOnClickListener(findViewById(R.id.iv_psd_clear1), 4)
        setLeftBtnClickAction {
            onPageFinish()
        }
        // polls the inputs to toggle the clear icons and the save button
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // INVISIBLE keeps the hidden icon's space in the layout. Unlike GONE, it does not
                // remove that space.
                findViewById<ImageView>(R.id.iv_phone_clear).visibility =
                        if (findViewById<CustomerEditText>(R.id.et_phone_input).text.toString().trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE
                findViewById<ImageView>(R.id.iv_psd_clear1).visibility =
                        if (findViewById<CustomerEditText>(R.id.et_psd_input1).text.toString().trim().isNotEmpty()) View.VISIBLE else View.INVISIBLE

                val etPhone = findViewById<CustomerEditText>(R.id.et_phone_input)
                val etPsd = findViewById<CustomerEditText>(R.id.et_psd_input1)
                val etRegex = findViewById<CustomerEditText>(R.id.et_input_regex)
                // These checks test the raw text without trimming, unlike the icon checks above.
                // For example, a single space in every field lights the save button while both
                // clear icons stay hidden.
                if (etPhone.text.isNotEmpty() && etPsd.text.isNotEmpty() && etRegex.text.isNotEmpty()) {
                    findViewById<LinearLayout>(R.id.lin_save_msg).background =
                            ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                    // Clearability is reset on every tick, so while any field is empty the save
                    // handler cannot fire. The drawable swap only shows that state.
                    findViewById<LinearLayout>(R.id.lin_save_msg).isClickable = true
                } else {
                    findViewById<LinearLayout>(R.id.lin_save_msg).background =
                            ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                    findViewById<LinearLayout>(R.id.lin_save_msg).isClickable = false
                }
            }
    }

    override fun createPresenter(): ModChildAccountPresenter = ModChildAccountPresenter()

    override fun getTitleContent(): String = getString(R.string.title_set_child_account)

    override fun onModAccountSuccess() {
        ToastUtil.showToast("账号保存成功")
        onPageFinish()
    }

    /**
     * Only errCode 1017 gets a response. Any other error leaves the screen as it is and shows no
     * message here.
     */
    override fun onNetError(type: Int, message: String, errCode: Int) {
        if (errCode == 1017) { //绑定账号已经存在
            ResetAccountDialog(this) {
                val phone = findViewById<CustomerEditText>(R.id.et_phone_input).text.toString().trim()
                // toIntOrNull yields null for blank or non-numeric input, such as "12a". That
                // input takes the toast branch instead of reaching the presenter.
                val code = findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim().toIntOrNull()
                if (code != null) {
                    // Reuses the phone and code already typed, so the user does not enter them
                    // again after confirming the dialog.
                    mPresenter.unBindAccount(ModChildAccount(CustomApplication.userInfo.id.toInt(), phone, code))
                } else {
                    ToastUtil.showToast("请输入正确的验证码")
                }
            }.show()
        }
    }

    override fun onUnBindSuccess() {
    }

    override fun onModPsdSuccess() {
    }

    /**
     * The countdown starts only after the send succeeds. A failed request leaves the button ready
     * for another try.
     */
    override fun onSendRegexSuccess() {
        ToastUtil.showToast(getString(R.string.hint_regex_send))
        findViewById<CountDownTextView>(R.id.tv_count_down).startCountDown()
    }

    private fun setOnClickListener(v: View, type: Int) {
        v.setOnClickListener {
            when (type) {
                1 -> {
                    val phone = findViewById<CustomerEditText>(R.id.et_phone_input).text.toString().trim()
                    val psd = findViewById<CustomerEditText>(R.id.et_psd_input1).text.toString().trim()
                    val regex = findViewById<CustomerEditText>(R.id.et_input_regex).text.toString().trim()
                    when {
                        // The phone format is checked first and the password rule second, so only
                        // the first problem is shown. The code field is checked only through the
                        // save button's non-empty rule.
                        !isPhone(phone) -> ToastUtil.showToast(getString(R.string.hint_phone_format_error))
                        !isPassword(psd) -> ToastUtil.showToast(getString(R.string.hint_psd_rule))
                        else -> {
                            mPresenter.setAccount(
                                SetChildAccount(
                                    CustomApplication.userInfo.id.toInt(),
                                    phone,
                                    psd,
                                    regex.toInt()
                                )
                            )
                            // Tracking fires only after a save request has been sent, so invalid
                            // input records no event.
                            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SET_STUDENT_ACCOUNT)
                        }
                    }
                }

                2 -> {
                    val phone1 = findViewById<CustomerEditText>(R.id.et_phone_input).text.toString().trim()
                    // A code is requested only for a phone number that passes isPhone. The
                    // countdown waits for onSendRegexSuccess.
                    if (isPhone(phone1)) {
                        mPresenter.getVerifyCodeMsg(phone1)
                    } else {
                        ToastUtil.showToast(getString(R.string.hint_phone_format_error))
                    }
                }

                3 -> findViewById<CustomerEditText>(R.id.et_phone_input).text.clear()
                4 -> findViewById<CustomerEditText>(R.id.et_psd_input1).text.clear()
            }
        }
    }

    private fun onPageFinish() {
        val intent = Intent(this, MyChildActivity::class.java)
        intent.addFlags(0)
        startActivity(intent)
        finish()
    }

    /**
     * onPageFinish has already started MyChildActivity and called finish before the default back
     * handling runs.
     */
    override fun onBackPressed() {
        onPageFinish()
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing after super still stops the timer before any later tick could touch this
        // activity's views.
        subscribe?.dispose()
    }
}
