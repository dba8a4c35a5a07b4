/*
 * Shows a notice in the login module as either plain text or spannable text in tv_title, and the
 * confirm button closes it.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import kotlinx.android.synthetic.main.dialog_login_hint.*

/**
 * @用于登录模块弹出提示弹框
 */
class HintDialog(context: Context,private val hintContent:String = "",private val spanString: SpannableString? = null)
    : BaseAlertDialog(context) {

    override fun initView() {
        if(hintContent.isNotEmpty()) {
            tv_title.text = hintContent
        }
        // When both are given, spanString is set after hintContent and replaces it.
        // LinkMovementMethod lets clickable spans in it respond to taps.
        if(spanString != null) {
            tv_title.movementMethod = LinkMovementMethod.getInstance()
            tv_title.text = spanString
        }
        // cancel() notifies any cancel listener and then dismisses the dialog.
        tv_confirm.setOnClickListener {
            cancel()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_login_hint
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
