/*
 * Shows a live-stream "more" menu that closes on an outside tap. Cancel only dismisses it. The
 * report item runs actionConfirm before dismissing, so the caller acts while the dialog is still
 * showing.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

/**
 * 直播Dialog
 */

class DialogLiveMore(context: Context,  private val actionConfirm: () -> Unit) :
    BaseAlertDialog(context) {

    override fun getLayoutId(): Int = R.layout.dialog_live_more

    override fun initView() {

        this.findViewById<View>(R.id.tv_cancel).setOnClickListener(View.OnClickListener {
                    dismiss()
        })

            //确认
        this.findViewById<LinearLayout>(R.id.btn_live_report).setOnClickListener(View.OnClickListener {
            actionConfirm.invoke()
            dismiss()
        })

    }

    override fun isCancelOnTouchOutSide(): Boolean = true



}
