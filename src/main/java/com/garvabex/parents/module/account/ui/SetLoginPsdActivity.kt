/*
 * Lets a newly signed-in user set a login password or skip it; both paths end at the main screen.
 * enterType comes from the intent's "type" extra and only chooses which tracking events fire:
 * "wechat" picks the WeChat events, and any other value, including null, picks the phone ones. A
 * timer-driven check repaints the confirm button. A confirm click validates the password with
 * isPassword, then setLoginPsd submits it for the stored user id. The toast and the navigation
 * happen only in the success callback.
 */
package com.garvabex.parents.module.account.ui

import androidx.core.content.res.ResourcesCompat
import android.view.View

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateActivity
import com.garvabex.parents.net.bean.request.SetLoginPsdRequest
import com.garvabex.parents.net.bean.response.SetPsdResponse
import com.garvabex.parents.extention.isPassword
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil

import io.reactivex.disposables.Disposable

import java.util.Timer

import kotlinx.android.synthetic.main.activity_set_psd.*

class SetLoginPsdActivity : BaseStateActivity() {
    // Timer subscription created in initView and disposed in onDestroy.
    private var subscribe: Disposable? = null

    private val enterType by lazy { intent.getStringExtra("type") }

    override fun getLayoutId(): Int {
        return R.layout.activity_set_psd
    }

    override fun initData() {
    }

    override fun initView() {
        psdView.setPsdHintContent(getString(R.string.hint_psd_rule))
        setOnViewClick(tv_step_next, 0)
        setOnViewClick(btn_confirm, 2)
        // Only the button's background changes here; clickability stays as it is, so an empty
        // password still reaches the isPassword check on click.
        subscribe = Timer().timerObservable {
            val isEnable = !psdView.psdInputIsEmpty()
            // Passing null as the theme resolves the drawable without a theme overlay.
            btn_confirm.background =
                if (isEnable) ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.login_btn_bg_light,
                    null
                )
                else ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.login_btn_bg_gray,
                    null
                )
        }
    }

    // The timer is disposed before super.onDestroy, so the block cannot run against views of a
    // screen that is already being torn down.
    override fun onDestroy() {
        subscribe?.dispose()
        super.onDestroy()
    }

    /**
     * 显示错误信息
     */
    private fun showErrorView(isShow: Boolean = false, errMsg: String = "") {
        tv_error_hint.text = errMsg
        tv_error_hint.visibility = if (isShow) View.VISIBLE else View.INVISIBLE
    }

    private fun setOnViewClick(v: View, clickType: Int) {
        DealDoubleClickHelper.click(v) {
            when (clickType) {
                // Skip records a tracking event chosen by enterType, opens the main screen and
                // closes this one, without sending any password.
                0 -> {
                    StatisticsUtil.track(
                        if("wechat"==enterType) EventParamEnum.FAMILY_WECHAT_SET_PASSWORD_SKIP
                        else EventParamEnum.FAMILY_PHONE_SET_PASSWORD_SKIP)
                    RouterEnter(this).build("/app/main").push(null)
                    finish()
                }
                2 -> {//确认设置密码
                    val password = psdView.getPsdContent()
                    // A failed check shows the format hint and returns early, so no request is
                    // made.
                    if (!password.isPassword()) {
                        val errMsg = getString(R.string.hint_psd_format_error)
                        showErrorView(true, errMsg)
                        return@click
                    }
                    showErrorView(false)
                    StatisticsUtil.track(
                        if ("wechat" == enterType)
                            EventParamEnum.FAMILY_WECHAT_SET_PASSWORD_CONFIRM
                        else EventParamEnum.FAMILY_PHONE_SET_PASSWORD_CONFIRM)
                    setLoginPsd(password)
                }
            }
        }
    }


    /**
     * 提交密码
     */
    private fun setLoginPsd(pasword: String) {
        // Uses the "setByUserIdWithoutVerifyCode" mode with the id of the stored user and no
        // verification fields. UserManager must already hold user info, which the login screen
        // saves before it opens this one.
        val setPasswordObv =
            DataTransformUtil.transformData(
                RetrofitManager.getService().setLoginPsd(
                    "setByUserIdWithoutVerifyCode", SetLoginPsdRequest(
                        UserManager.instance.userInfo.id,
                        null,
                        null,
                        pasword
                    )
                )
            )


        // Only a success callback is given. On success the user sees a toast, the main screen
        // opens and this screen closes; failures produce no message here.
        SubscribeObserver.toSubscriber2(setPasswordObv,
            {
                val hint = getString(R.string.hint_set_psd_success)
                ToastUtil.showToast(hint)
                RouterEnter(this@SetLoginPsdActivity).build("/app/main").push(null)
                finish()
            })
    }
}
