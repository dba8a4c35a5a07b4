/*
 * Shows an order-timeout notice whose confirm button runs the caller's action and then cancels the
 * dialog.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

class OrderTimeOutDialog(
    context: Context,
    private val action: ()->Unit
) : BaseAlertDialog(context) {


    override fun initView() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            // The action runs before cancel(), while the dialog is still showing.
            action()
            cancel()
        }
    }

    override fun isCancelOnTouchOutSide(): Boolean =false

    override fun getLayoutId(): Int = R.layout.dialog_order_timeout

}
