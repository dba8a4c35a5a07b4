/*
 * Builds the account screen. initView wires three rows to routes through DealDoubleClickHelper.
 * onResume loads the login account info and writes its phone number into tv_phone. A single
 * disposable field holds the current request; it is replaced on each resume and disposed in
 * onDestroy.
 */
package com.garvabex.parents.module.mine.ui

import android.view.View
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.utils.DealDoubleClickHelper
import io.reactivex.disposables.Disposable

/**
 * 账号管理（/user/account）：显示登录手机号；修改手机号、修改登录密码，注销账号打开注销页面
 */
class AccountActivity : BaseStateTitleActivity() {

    /**
     * Holds only the latest phone request, so a new request can cancel the one before it.
     */
    private var disposable: Disposable? = null

    override fun getTitleContent(): String = getString(R.string.title_account)

    override fun getLayoutId(): Int = R.layout.activity_account

    override fun initView() {
        DealDoubleClickHelper.click(findViewById<View>(R.id.lin_mod_phone)) {
            RouterEnter(this).build("/course/mod_login_account").push(null)
        }
        DealDoubleClickHelper.click(findViewById<View>(R.id.lin_mod_psd)) {
            RouterEnter(this).build("/course/mod_login_psd").push(null)
        }
        DealDoubleClickHelper.click(findViewById<View>(R.id.lin_release_account)) {
            // URL_RELEASE_ACCOUNT is used as a format string, filled with the user id first and
            // then the login token.
            val url = String.format(Constants.ConfigConstant.URL_RELEASE_ACCOUNT, UserManager.getInstance().userId, LoginManager.getInstance().getLoginToken())
            // The deregistration page opens in the generic web page, with the URL wrapped in
            // WebCommonParam under "commonParams".
            RouterEnter(this).build("/web/details").push(hashMapOf("commonParams" to WebCommonParam(url)))
        }
    }

    override fun initData() {
    }

    /**
     * The phone is read again each time the page shows, so a changed login phone appears on return.
     */
    override fun onResume() {
        super.onResume()
        // Disposing the earlier request first stops two quick resumes from both writing the phone.
        disposable?.dispose()
        disposable = SubscribeObserver.toSubscriber1(DataTransformUtil.transformData(RetrofitManager.service.getLoginAccountInfo())) {
            // An empty result leaves whatever phone number is already shown.
            if (!it.isEmpty) findViewById<TextView>(R.id.tv_phone).text = it.get().phoneNumber
        }
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so a late response no longer reaches the finished
        // activity's views.
        disposable?.dispose()
        super.onDestroy()
    }
}
