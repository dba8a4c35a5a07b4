/*
 * Shows a fixed contact-teacher message that cannot be closed by tapping outside. Its confirm text
 * is the only way to dismiss it.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

class ContactTeacherDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_contact_teacher
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }

}
