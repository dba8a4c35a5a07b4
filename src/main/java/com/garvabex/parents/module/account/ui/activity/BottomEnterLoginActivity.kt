/*
 * Hosts nothing but a login dialog. The dialog is shown in initView, and whatever closes it,
 * whether a completed login or a cancel, finishes the activity.
 */
package com.garvabex.parents.module.account.ui.activity

import com.garvabex.parents.R
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.pattern.BaseNoStateActivity

/**
 * 推送进入的登录页（/app/login_push）：从底部弹出登录弹窗，弹窗关闭即退出
 */
class BottomEnterLoginActivity : BaseNoStateActivity() {

    private val loginDialog by lazy { LoginDialog(this) }

    override fun getLayoutId(): Int = R.layout.activity_login

    override fun initView() {
        // The listener is set before show, so no dismissal is missed.
        loginDialog.setOnDismissListener { finish() }
        loginDialog.show()
    }

    override fun initData() {
    }

    override fun onNetUnConnected() {
    }

    override fun onNetReConnected(isReconnect: Boolean) {
    }
}
