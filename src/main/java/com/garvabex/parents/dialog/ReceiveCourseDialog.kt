/*
 * Asks the user to accept or refuse. Accepting runs acceptAction and then dismisses. Refusing
 * cancels, and the cancel listener then runs refuseAction. Both callbacks may be null, and
 * @JvmOverloads gives Java callers the shorter constructors.
 */
package com.garvabex.parents.dialog

import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_receive_course.*

class ReceiveCourseDialog @JvmOverloads constructor(context: Context, val acceptAction: ((dialog: ReceiveCourseDialog) -> Unit)? = null, val refuseAction: ((dialog: ReceiveCourseDialog) -> Unit)? = null) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_receive_course
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        btn_sure.setOnClickListener{
            acceptAction?.invoke(this)
            // dismiss rather than cancel, so the cancel listener and refuseAction do not also fire
            // after an accept.
            dismiss()
        }

        btn_cancel.setOnClickListener {
            cancel()
        }
        setOnCancelListener {
            refuseAction?.invoke(this)
        }
        // Blocks the back key from cancelling, so refuseAction fires only through a cancel() call
        // such as btn_cancel.
        setCancelable(false)
    }
}
