/*
 * Shows a confirmation dialog that a touch outside cannot close; cancel only dismisses it, while
 * confirm runs the supplied callback first and then closes the dialog.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

class BindHintDialog(context: Context, private val actionConfirm: () -> Unit) : BaseAlertDialog(context) {
    override fun getLayoutId() = R.layout.dialog_bind_hint
    override fun initView() {
        findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            actionConfirm.invoke()
            // Runs after the callback, and cancel() also fires any cancel listener before closing.
            cancel()
        }
    }

    override fun isCancelOnTouchOutSide() = false
}
