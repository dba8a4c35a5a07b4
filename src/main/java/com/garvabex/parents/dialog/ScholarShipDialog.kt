/*
 * Displays a fixed layout whose only control is a close icon that cancels it. Unlike the confirm
 * dialogs, it returns true from isCancelOnTouchOutSide.
 */
package com.garvabex.parents.dialog

import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_scholar_ship.*

class ScholarShipDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_scholar_ship
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun initView() {
        iv_close.setOnClickListener { cancel() }
    }
}
