/*
 * Builds a confirmation dialog with a content line, an optional title and accept and refuse
 * buttons whose labels and colours can be overridden. Each secondary constructor passes its values
 * to the primary one, and only the last constructor sets the button colours. Both click callbacks
 * receive the dialog itself, and neither click dismisses it, so the caller decides when it closes.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import kotlinx.android.synthetic.main.dialog_double_button.*

/**
 *  @desc : 两个按钮的dialog
 */
class DoubleButtonDialog @JvmOverloads constructor(
    context: Context,
    private val content: String, //内容
    private val acceptText: String, //确认字段,
    private val refuseText: String, //否定字段,
    private val acceptAction: (DoubleButtonDialog) -> Unit,
    private val refuseAction: (DoubleButtonDialog) -> Unit,
    private val isCenter: Boolean = true,
    private val title: String? = ""
) : BaseAlertDialog(context) {
    // The shortest form uses the labels "确定" and "取消", keeps the content centred, and leaves the
    // title hidden because the title defaults to "".
    constructor(
        context: Context,
        content: String,
        acceptAction: (DoubleButtonDialog) -> Unit,
        refuseAction: (DoubleButtonDialog) -> Unit
    ) : this(
        context, content, "确定","取消", acceptAction, refuseAction
    )

    // Null keeps the text colour from the layout, and a colour is applied only when one was passed
    // to the colour constructor.
    private var acceptTextColor:Int?=null
    private var refuseTextColor:Int?=null

    constructor(
        context: Context,
        title: String,
        content: String,
        acceptText: String,
        refuseText: String,
        isCenter: Boolean,
        acceptAction: (DoubleButtonDialog) -> Unit,
        refuseAction: (DoubleButtonDialog) -> Unit
    ) : this(context, content, acceptText,refuseText, acceptAction, refuseAction,isCenter,title)


    constructor(context: Context,
                title: String,
                content: String,
                acceptText: String,
                acceptTextColor: Int?,
                refuseText: String,
                refuseTextColor: Int?,
                isCenter: Boolean,
                acceptAction: (DoubleButtonDialog) -> Unit,
                refuseAction: (DoubleButtonDialog) -> Unit):this(context, content, acceptText,refuseText, acceptAction, refuseAction,isCenter,title){
        this.acceptTextColor = acceptTextColor
        this.refuseTextColor = refuseTextColor
    }

    override fun initView() {
        // Left-aligns the content only when isCenter is false; otherwise the gravity set in the
        // layout is kept.
        if(!isCenter){
            tv_content.gravity = Gravity.LEFT
        }
        // The title view is shown only for a non-null, non-empty title, so the default "" leaves
        // it as the layout defines it.
        if(!title.isNullOrEmpty()){
           tv_title.visibility = View.VISIBLE
            tv_title.text = title
        }
        tv_content.text = content
        // An empty label keeps the layout's own button text, so passing "" for refuseText keeps
        // the default cancel wording.
        if (refuseText.isNotEmpty()) {
            tv_cancel.text = refuseText
        }
        refuseTextColor?.let {
            tv_cancel.setTextColor(it)
        }
        if (acceptText.isNotEmpty()) {
            tv_confirm.text = acceptText
        }
        acceptTextColor?.let {
            tv_confirm.setTextColor(it)
        }
        // Neither handler calls dismiss, so each callback must close the dialog itself if it
        // should go away.
        tv_cancel.setOnClickListener {
            refuseAction.invoke(this)
        }
        tv_confirm.setOnClickListener {
            acceptAction.invoke(this)
        }
        // The back key does not close the dialog, so one of the two buttons must be pressed.
        setCancelable(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_double_button
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
