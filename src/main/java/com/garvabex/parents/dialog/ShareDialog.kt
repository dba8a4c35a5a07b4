/*
 * Offers group and single sharing plus a cancel control. Each share choice runs its own callback
 * and then cancels. Any touch not handled by a view also cancels the dialog.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.MotionEvent

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

import kotlinx.android.synthetic.main.share_dialog.*

class ShareDialog(
    context: Context, private val onShareGroup: () -> Unit,
    private val onShareSingle: () -> Unit
) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.share_dialog
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun initView() {
        share_group.setOnClickListener {
            onShareGroup.invoke()
            cancel()
        }
        share_single.setOnClickListener {
            onShareSingle.invoke()
            cancel()
        }
        tv_cancle.setOnClickListener {
            cancel()
        }
    }

    // Touches no child view handled, such as those outside the content, cancel the dialog before
    // the default handling runs.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        cancel()
        return super.onTouchEvent(event)
    }
}
