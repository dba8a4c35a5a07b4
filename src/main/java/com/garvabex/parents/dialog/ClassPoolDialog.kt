package com.garvabex.parents.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

/**
 * Shown for a course still in the order pool: the class teacher is being assigned.
 */
class ClassPoolDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_class_pool
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_top).setText(R.string.course_class_pool_hint)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            cancel()
        }
    }
}
