/*
 * Shows a logout confirmation dialog: confirm dismisses it and then runs the caller's action,
 * while cancel only dismisses it.
 */
package com.garvabex.parents.dialog

import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_logout.*

/**
 * @description 退出登录
 *
 */
class LogoutDialog(context: Context, private val actionConfirm: () -> Unit) :
        BaseAlertDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_logout
    }

    override fun initView() {
        tv_cancel.setOnClickListener { dismiss() }
        // The dialog is dismissed before actionConfirm runs, so it is already closing when the
        // caller's logout work starts.
        tv_confirm.setOnClickListener {
            dismiss()
            actionConfirm.invoke()
        }
    }

    // Returning false stops touches outside the dialog from closing it.
    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
