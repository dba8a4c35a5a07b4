/*
 * Shows an invoice notice with an optional tip text, a confirm button and a close icon. Confirm
 * runs `confirmAction` and then cancels the dialog; close only cancels it.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

class InvoiceDescDialog(context: Context, val confirmAction: () -> Unit) : BaseAlertDialog(context) {

    /**
     * This value is read only in `initView`, so setting it after that has no visible effect.
     */
    private var tip: String? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_receipt
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun initView() {
        tip?.let {
            // When `tip` is null, the layout's own text stays as it is.
            findViewById<TextView>(R.id.tv_tip).text = tip
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            confirmAction.invoke()
            cancel()
        }

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancel()
        }
    }

    /**
     * The return type is BaseAlertDialog, so chained calls lose access to this class's own
     * members.
     */
    fun setTip(tip: String?): BaseAlertDialog {
        this.tip = tip
        return this
    }
}
