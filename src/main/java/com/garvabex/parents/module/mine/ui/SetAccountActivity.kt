/*
 * Lets a parent set a child's login phone, password and SMS code, then submits them through the
 * presenter. In initView, a 500 ms poll on the main thread shows or hides the clear icons and
 * turns the save button on or off, and four views share one click dispatcher keyed by an integer
 * type. The presenter reports back through the View callbacks: a sent code starts the countdown, a
 * saved account returns to the profile, and error 1017 opens a dialog that unbinds with the same
 * phone and code. The poll's Disposable is kept so onDestroy can stop it.
 */
package com.garvabex.parents.module.mine.ui

import android.annotation.SuppressLint
import androidx.core.content.ContextCompat
import android.view.View
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.bean.request.ModChildAccount
import com.garvabex.parents.bean.request.SetChildAccount
import com.garvabex.parents.dialog.ResetAccountDialog
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.isPhone
import com.garvabex.parents.module.account.contract.ModChildAccountContract
import com.garvabex.parents.module.mine.presenter.ModChildAccountPresenter
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_set_account.*
import java.util.concurrent.TimeUnit

/**
 * desc : 设置&修改孩子手机号和密码
 */

class SetAccountActivity :
        BaseMvpActivity<ModChildAccountPresenter>(),
        ModChildAccountContract.View {

    override fun getTitleContent(): String = getString(R.string.title_set_child_account)

    override fun getLayoutId(): Int {
        return R.layout.activity_set_account
    }

    override fun initData(){
    }

    /**
     * Kept as a field so onDestroy can dispose it; otherwise the interval would keep firing and
     * touching this screen's views after it is gone.
     */
    private var subscribe: Disposable? = null   // 定时检测内容是否可点

    @SuppressLint("CheckResult")
    override fun initView() {
        setOnClickListener(lin_save_msg, 1)
        setOnClickListener(tv_count_down, 2)
        setOnClickListener(iv_phone_clear,3)
        setOnClickListener(iv_psd_clear1,4)
        setLeftBtnClickAction {
            onPageFinish()
        }
        // The clear icons test trimmed text, but the save check below tests raw text, so a phone
        // field of only spaces hides its clear icon yet still counts as filled for enabling save.
        subscribe = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())!!
                .subscribe {
                    iv_phone_clear.visibility = if (et_phone_input.text.toString().trim().isNotEmpty())
                        View.VISIBLE else View.INVISIBLE
                    iv_psd_clear1.visibility = if (et_psd_input1.text.toString().trim().isNotEmpty())
                        View.VISIBLE else View.INVISIBLE
                    if (et_phone_input.text!!.isNotEmpty() && et_psd_input1.text!!.isNotEmpty() && et_input_regex.text!!.isNotEmpty()) {
                        lin_save_msg.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_light)
                        lin_save_msg.isClickable = true
                    } else {
                        lin_save_msg.background = ContextCompat.getDrawable(this, R.drawable.login_btn_bg_gray)
                        lin_save_msg.isClickable = false
                    }
                }
    }

    /**
     * Type 1 saves, 2 requests an SMS code, 3 clears the phone field and 4 clears the password
     * field; any other value matches no branch and the click does nothing.
     */
    private fun setOnClickListener(view: View, type: Int) {
        DealDoubleClickHelper.click(view) {
            when (type) {
                1 -> {
                    val phone = et_phone_input.text.toString().trim()
                    val psd = et_psd_input1.text.toString().trim()
                    val regex = et_input_regex.text.toString().trim()
                    // The phone is checked before the password, so only the first failing rule is
                    // toasted; return@click leaves just this lambda.
                    if (!phone.isPhone()){
                        ToastUtil.showToast(getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    if (!psd.isPassword()) {
                        ToastUtil.showToast(getString(R.string.hint_psd_rule))
                        return@click
                    }
                    // The code field is parsed to Int here; a blank or non-numeric code sends
                    // nothing.
                    regex.toIntOrNull()?.let { mPresenter.setAccount(SetChildAccount(UserManager.getInstance().userId, phone,psd,it)) }
                    // Runs once phone and password pass, whether or not the code parsed and a
                    // request was sent.
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_SET_STUDENT_ACCOUNT)
                }
                2 -> {
                    val phone = et_phone_input.text.toString().trim()
                    if (!phone.isPhone()) {
                        ToastUtil.showToast(getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    // The countdown is not started here; it starts only in onSendRegexSuccess once
                    // the presenter reports the code was sent.
                    mPresenter.getVerifyCodeMsg(phone)
                }
                3-> {
                    et_phone_input.text!!.clear()
                }
                4-> {
                    et_psd_input1.text!!.clear()
                }

            }
        }
    }

    override fun createPresenter(): ModChildAccountPresenter {
        return ModChildAccountPresenter()
    }


    override fun onSendRegexSuccess() {
        ToastUtil.showToast(getString(R.string.hint_regex_send))
        tv_count_down.startCountDown()
    }

    override fun onUnBindSuccess() {
    }

    override fun onModPsdSuccess() {
    }

    override fun onModAccountSuccess() {
        ToastUtil.showToast("账号保存成功")
        onPageFinish()
    }

    override fun onNetError(type: Int, message: String,errCode:Int, response: String) {
        // Only 1017 is acted on here. The dialog's action reads the phone and code fields when it
        // runs, so edits made after the error are the ones sent to unbindAccount.
        if( errCode == 1017) {
            ResetAccountDialog(this){
                val phone = et_phone_input.text.toString().trim()
                val regex = et_input_regex.text.toString().trim()
                regex.toIntOrNull()?.let { mPresenter.unBindAccount(ModChildAccount(UserManager.getInstance().userId,phone,it)) }
            }.show()
        }
    }

    private  fun onPageFinish() {
        // The back key, the title's left button and a successful save all exit through here, so
        // each of them opens the child profile route before this screen finishes.
        RouterEnter(this).build("/child/profile").push(null)
        finish()
    }

    override fun onBackPressedSupport() {
        onPageFinish()
        super.onBackPressedSupport()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call covers the case where initView never assigned the subscription.
        subscribe?.dispose()
    }
}
