/*
 * Drives the phone-and-password login screen inside a LoginActivity host. initView wires the
 * area-code helper, the click handlers and a timer callback that keeps the clear icon and login
 * button in step with the inputs. A login click checks the agreement box and the phone format,
 * then sends a request through the presenter. The presenter answers through onNetError or
 * onLoginSuccess. EventBus registration and the timer Disposable are set up in initView and
 * released in onDestroyView, so those two methods must stay paired.
 */
package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.extention.xor
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.contract.PsdLoginContract
import com.garvabex.parents.module.account.presenter.PsdLoginPresenter
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.module.account.ui.quhao.AddQuhaoHelper
import com.garvabex.parents.module.account.ui.quhao.ISelectCallBack
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.ErrorModelInfo
import com.garvabex.parents.statistic.statisticsbean.LoginModelInfo
import com.garvabex.parents.net.bean.event.LoginPhoneChangeEvent
import com.garvabex.parents.net.bean.request.PhoneAuthRequest
import com.garvabex.parents.net.bean.response.PhoneAuthResponse
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.statistic.StatisticsUtil
import io.reactivex.disposables.Disposable
import java.util.Timer
import kotlinx.android.synthetic.main.activity_psd_login.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PsdLoginFragment : BaseMvpFragment<PsdLoginPresenter>(),  PsdLoginContract.View{
    var addQuhaoHelper: AddQuhaoHelper? = null
    /**
     * Assigned only in initView; onDestroyView disposes it, so onDestroyView throws
     * UninitializedPropertyAccessException if initView never ran.
     */
    private lateinit var subscribe: Disposable

    companion object {
        fun newInstance(): PsdLoginFragment {
            return PsdLoginFragment()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_psd_login
    }

    override fun createPresenter(): PsdLoginPresenter {
        return PsdLoginPresenter()
    }

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        // The host must be a LoginActivity that also implements ISelectCallBack, or these casts
        // throw ClassCastException.
        addQuhaoHelper = AddQuhaoHelper(requireContext(), lyt_area_code, area_code, area_code_arrow, et_input, (activity as LoginActivity).countryCode,activity as ISelectCallBack)
        et_input.setText((activity as LoginActivity).accountPhone)

        Log.e("dddd","init psd:${(activity as LoginActivity).countryCode?.code}")
        // Each time the timer fires, the clear icon shows only for non-empty phone text. The
        // button is enabled only when both phone and password are filled. Example: phone "138"
        // with an empty password gives a gray, disabled button and a hidden error hint.
        subscribe = Timer().timerObservable {
            iv_clear.visibility = if (et_input.text.length > 0) View.VISIBLE else View.GONE
            if (!psdView.psdInputIsEmpty() and (et_input.text.length > 0)) {
                btn.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_light)
                btn.isClickable = true
                btn.isEnabled = true
            } else {
                btn.background = ContextCompat.getDrawable(requireContext(), R.drawable.login_btn_bg_gray)
                btn.isClickable = false
                btn.isEnabled = false
                showErrorView(false)
            }

        }
        // These integers select the branches in setOnViewClick's when block.
        setOnViewClick(iv_back, 0)
        setOnViewClick(iv_clear, 1)
        setOnViewClick(btn, 3)
        setOnViewClick(tv_find_psd, 4)
        setOnViewClick(tv_login_method, 5)
    }

    override fun initData() {

    }

    /**
     * The null checks skip both updates when the synthetic view lookup returns null. INVISIBLE
     * keeps the hint's layout space, so hiding it does not shift the form.
     */
    fun showErrorView(isShow: Boolean, errMsg: String = "") {
         tv_error_msg_hint?.let {
            tv_error_msg_hint.text = errMsg
        }
         tv_error_msg_hint?.let {
            tv_error_msg_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
         }

    }

    private fun setOnViewClick(view: View, clickType: Int) {
        // return@click exits only this handler; the click wrapper itself stays installed.
        DealDoubleClickHelper.click(view) {
            when (clickType) {
                0->{
                    // The trimmed phone is handed back to the activity before popping, and
                    // branches 4 and 5 do the same.
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RETURN)
                    (activity as LoginActivity).resetPhone(et_input.text.toString().trim())
                    pop()
                }


                1->{
                    et_input.text.clear()
                }
                //登录
                3 -> {
                    // The agreement box is checked before the phone format. verifyInput is
                    // compared with == false, so a null helper passes this check.
                    hideSoftInput()
                    //验证协议
                    if (!cb_login.isChecked) {
                        ToastUtil.showToast("请先勾选协议")
                        return@click
                    }
                    val phone = et_input.text.toString().trim()
                    val psd = psdView.getPsdContent()

                    if (addQuhaoHelper?.verifyInput() == false) {
                        showErrorView(true, getString(R.string.hint_phone_format_error))
                        return@click
                    }
                    showErrorView(false)
                    // Phone and password each go through the xor extension with 101 before the
                    // request is built. Country code and short name come from the helper and may
                    // be null.
                    mPresenter.psdLoginAuth(PhoneAuthRequest(phone xor 101, psd xor 101,addQuhaoHelper?.countryCode?.code,addQuhaoHelper?.countryCode?.short))

                }

                //找回密码
                4 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_RETRIEVE_PASSWORD)
                    (activity as LoginActivity).resetPhone(et_input.text.toString().trim())
                    (activity as LoginActivity).changeFragment(3)
                }

                5 -> {
                    StatisticsUtil.track(EventParamEnum.FAMILY_PASSWORD_LOGIN_VERIFY)
                    (activity as LoginActivity).resetPhone(et_input.text.toString().trim())
                    pop()
                }



            }
        }
    }



    /**
     * The progress indicator is cleared first. Code 2011 puts the account/password message in the
     * inline hint, and any other code shows the server message as a toast. Both cases are tracked
     * as a failure carrying the code and message.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

        (activity as BaseActivity).setProgressState(false)
        if(errCode == 2011){
            showErrorView(true, getString(R.string.error_account_or_psd))
        }else{
            ToastUtil.showToast(erMsg)
        }
        StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RESULT,LoginModelInfo(is_success = false).apply {
            errorModelInfo = ErrorModelInfo(errorCode = errCode,errorMsg = erMsg)
        })
    }


    override fun onLoginSuccess(response: PhoneAuthResponse) {

        (activity as BaseActivity).setProgressState(false)
        StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_PASSWORD_LOGIN_RESULT,LoginModelInfo(is_success = true))
        // Non-short-circuit and evaluates both sides. With isSetPassword=false and a false
        // LoginManager state, the activity switches to fragment 4 and this one pops. If either is
        // true, loginSuccess receives the user info and token.
        if (!response.isSetPassword and !LoginManager.getInstance().getSetPasswordState()){
            (activity as LoginActivity).changeFragment(4,)
            pop()
        }else{
            (activity as LoginActivity).loginSuccess(response.userInfo,response.token)
        }

    }

    /**
     * The system back key saves the phone just as the back icon does, then defers to the default
     * handling.
     */
    override fun onBackPressedSupport(): Boolean {
        (activity as LoginActivity).resetPhone(et_input.text.toString().trim())
        return super.onBackPressedSupport()
    }

    @Subscribe
    fun onEvent(event: LoginPhoneChangeEvent) {
        // The update is posted to the view's queue so it runs on the UI thread. The helper's
        // country is also reset from the activity.
        et_input.post {
            et_input.setText(event.newPhone)
            addQuhaoHelper?.let {
                it.setDefaultCountry((activity as LoginActivity).countryCode)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops the timer callback from touching destroyed views.
        subscribe.dispose()
        EventBus.getDefault().unregister(this)
    }
}
