/*
 * Confirm runs action and then cancels, while the cancel control only cancels. A confirm therefore
 * always calls action exactly once before the dialog closes.
 */
package com.garvabex.parents.dialog

import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_reset_account_hint.*

class ResetAccountDialog(context: Context, private val action: () -> Unit) :
    BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_reset_account_hint
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    // action runs before cancel(), while the dialog is still showing.
    override fun initView() {
        tv_confirm.setOnClickListener {
            action.invoke()
            cancel()
        }

        tv_cancel.setOnClickListener {
            cancel()
        }
    }
}
