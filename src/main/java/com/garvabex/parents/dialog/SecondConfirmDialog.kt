/*
 * Shows the given title with cancel and confirm controls. Cancel only dismisses, while confirm
 * dismisses first and then calls actionConfirm.
 */
package com.garvabex.parents.dialog

import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_second_confirm.*

class SecondConfirmDialog(
    context: Context,
    private val title: String,
    private val actionConfirm: () -> Unit
) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_second_confirm
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        tv_title.text = title
        tv_cancel.setOnClickListener { dismiss() }
        tv_confirm.setOnClickListener {
            // Dismissing first means the dialog is closed even if actionConfirm throws or opens
            // another screen.
            dismiss()
            actionConfirm.invoke()
        }
    }

}
