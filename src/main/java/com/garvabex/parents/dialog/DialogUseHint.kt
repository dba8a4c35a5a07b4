/*
 * Shows the disagree title and content from a DeclareBean in a dialog that the user can only close
 * by choosing a button. The again-confirm button runs confirmAction and the quit button runs
 * cancelAction, and each then dismisses the dialog. Only cancelAction must be passed, because
 * confirmAction defaults to doing nothing.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.net.bean.response.DeclareBean
import kotlinx.android.synthetic.main.dialog_use_hint.*

class DialogUseHint(context: Context,private val declareBean :DeclareBean,
                         val confirmAction: () -> Unit = {},
                         val cancelAction: () -> Unit ) : BaseAlertDialog(context) {

    override fun initView() {
        tv_title.text = declareBean.disagree.title
        tv_content.text = declareBean.disagree.content
        // Shows the two-button row and hides the single confirm button, so only the again-confirm
        // and quit choices are offered.
        ll_confirm.visibility = View.VISIBLE
        tv_confirm.visibility = View.GONE
        tv_again_confirm.setOnClickListener {
            confirmAction.invoke()
            dismiss()
        }
        // Safe call: if the layout has no tv_quit view, no quit handler is set.
        tv_quit?.setOnClickListener {
            cancelAction.invoke()
            dismiss()
        }
        // Disables both outside taps and the back key, so one of the two buttons must be pressed.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_use_hint
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
