/*
 * Offers two buttons and passes the tapped button's displayed text to onSexChoose, then cancels.
 * Any touch left unhandled by the dialog's views also cancels it.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.MotionEvent

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.dialog_sex.*

class SexDialog(context: Context, private val onSexChoose: (sex: String) -> Unit) :
    BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_sex
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun initView() {
        btn_boy.setOnClickListener {
            // The value passed on is the button's label text, so it follows whatever string the
            // layout shows.
            onSexChoose.invoke(btn_boy.text.toString())
            cancel()
        }
        btn_girl.setOnClickListener {
            onSexChoose.invoke(btn_girl.text.toString())
            cancel()
        }
    }

    // Dialog.onTouchEvent receives only touches no view handled, so a tap that misses the buttons
    // closes the dialog before the default handling runs.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancel()
        return super.onTouchEvent(event)
    }

    override fun getCustomerAnimStyle(): Int {
        return R.style.dialog_Animation
    }
}
