package com.garvabex.parents.widget

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 密码输入框：输入框 + 显示/隐藏密码切换，输入空/非空时回调
 */
class CustomPsdView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val editText = EditText(context)
    private val toggle = TextView(context)
    private var isShowPsd = false
    private var listener: OnTextChangeListener? = null

    interface OnTextChangeListener {
        fun onTextIsEmpty()
        fun onTextIsNotEmpty()
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText.background = null
        editText.isSingleLine = true
        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        toggle.text = "显示"
        toggle.setOnClickListener {
            isShowPsd = !isShowPsd
            editText.inputType = InputType.TYPE_CLASS_TEXT or
                    if (isShowPsd) InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD else InputType.TYPE_TEXT_VARIATION_PASSWORD
            editText.setSelection(editText.text.length)
            toggle.text = if (isShowPsd) "隐藏" else "显示"
        }
        addView(toggle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) listener?.onTextIsEmpty() else listener?.onTextIsNotEmpty()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun getPsdContent(): String = editText.text.toString().trim()

    fun psdInputIsEmpty(): Boolean = editText.text.toString().trim().isEmpty()

    fun setPsdHintContent(hint: String) {
        editText.hint = hint
    }

    fun setTextChangeListener(listener: OnTextChangeListener) {
        this.listener = listener
    }
}
