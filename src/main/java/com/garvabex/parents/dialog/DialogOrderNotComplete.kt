/*
 * Shows an "order not complete" prompt that cannot be closed by an outside tap. Cancel only
 * dismisses it. Confirm runs actionConfirm and then closes the dialog.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

/**
 * 订单未完成弹框
 */

class DialogOrderNotComplete(
        context: Context,
        private val actionConfirm: () -> Unit
) :
        BaseAlertDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_order_not_complete

    override fun initView() {

        //取消按钮
        this.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(View.OnClickListener {

            dismiss()
        })
        //确认按钮
        this.findViewById<TextView>(R.id.tv_confirm).setOnClickListener(View.OnClickListener {

            actionConfirm.invoke()
            // cancel() also triggers any OnCancelListener set on the dialog before dismissing,
            // unlike the cancel button's dismiss().
            cancel()
        })

    }

    override fun isCancelOnTouchOutSide(): Boolean = false

}
