/*
 * Shows a non-dismissable sample image of a name style, with a close icon. The type argument picks
 * which image is shown.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.widget.CornerImageView

class ChildNameStyleDialog(context: Context, val type: Int = 0) : BaseAlertDialog(context) {
    override fun getLayoutId(): Int {
        return R.layout.dialog_child_name
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        // Type 0, the default, shows the name image. Any other value shows the nickname image.
        findViewById<CornerImageView>(R.id.iv_show_style).setImageResource(if(type == 0) R.mipmap.dialog_name else R.mipmap.dialog_nickname)

        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancel()
        }
    }

}
