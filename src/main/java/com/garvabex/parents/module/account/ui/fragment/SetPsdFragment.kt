package com.garvabex.parents.module.account.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.xor
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.account.contract.PsdContract
import com.garvabex.parents.module.account.presenter.PsdPresenter
import com.garvabex.parents.module.account.ui.activity.LoginActivity
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.net.bean.response.SetPsdResponse
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.widget.CustomPsdView
import kotlinx.android.synthetic.main.activity_set_psd.*

class SetPsdFragment : BaseMvpFragment<PsdPresenter>(), PsdContract.View {
    private val enterType : String by lazy {
        (activity as LoginActivity).enterType
    }
    override fun getLayoutId(): Int = R.layout.activity_set_psd
    companion object{
        fun newInstance(): SetPsdFragment {
            return SetPsdFragment()
        }
    }

    override fun createPresenter():PsdPresenter {
        return PsdPresenter()
    }

    override fun initView(layout: View, savedInstanceState: Bundle?) {
        psdView.setPsdHintContent(getString(R.string.hint_psd_rule))
        setOnViewClick(tv_step_next, 0)
        setOnViewClick(btn_confirm, 2)
        psdView.setTextChangeListener(object :CustomPsdView.OnTextChangeListener{
            override fun onTextIsEmpty() {
                btn_confirm?.background = ResourcesCompat.getDrawable(resources, R.drawable.login_btn_bg_gray, null)
            }

            override fun onTextIsNotEmpty() {
                btn_confirm?.background = ResourcesCompat.getDrawable(resources, R.drawable.login_btn_bg_light, null)
            }

        })
        LoginManager.getInstance().saveSetPasswordState(true)
    }

    private fun showErrorView(isShow:Boolean ,errMsg: String ="") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow){
            View.VISIBLE
        }else{
            View.INVISIBLE
        }
    }

    /**
     * clickType 0 跳过 2 确认设置密码
     */
    private fun setOnViewClick(view: View, clickType: Int) {
        DealDoubleClickHelper.click(view) {
            when(clickType){
                0 -> {
                    StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_WECHAT_SET_PASSWORD_SKIP
                    else EventParamEnum.FAMILY_PHONE_SET_PASSWORD_SKIP)
                    (activity as LoginActivity).loginSuccess(null, "")}
                2 -> {
                    val psdContent = psdView.getPsdContent()
                    if (!psdContent.isPassword()){
                        val str = getString(R.string.hint_psd_format_error)
                        showErrorView(true,str)
                        return@click
                    }else{
                        showErrorView(false)
                    }
                    StatisticsUtil.track(if ("wechat" == enterType) EventParamEnum.FAMILY_WECHAT_SET_PASSWORD_CONFIRM
                    else EventParamEnum.FAMILY_PHONE_SET_PASSWORD_CONFIRM)
                    mPresenter.setLoginPsd("setByUserIdWithoutVerifyCode",
                            SetLoginPsdRequest(UserManager.getInstance().userId, null, null,psdContent xor 101))

                }
                else -> {}
            }

        }
    }

    override fun onSendVerifyCodeSuccess() {
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        ToastUtil.showToast(erMsg)
    }

    override fun initData() {

    }

    override fun onSetPsdSuccess(response: SetPsdResponse) {
        ToastUtil.showToast(getString(R.string.hint_set_psd_success))
        (activity as LoginActivity).loginSuccess(null, "")
    }
}
