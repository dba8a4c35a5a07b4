/*
 * Shows a fixed explanation of two chapter-practice statistics. In each line, the leading label is
 * bold and the rest is normal weight. The dialog closes only through its close icon, because
 * tapping outside is disabled.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

class ChapterPracticeDescDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_chapter_practice_desc
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        val spannable1 = SpannableStringBuilder("学习时长：学生第一次学习所有关卡的总耗时。")
        val spannable2 = SpannableStringBuilder("实战练习：学生第一次练习测试题和代码关卡的总次数。")
        // The range 0 to 5 covers the four-character label plus its full-width colon. For example,
        // "学习时长：" is five characters, so the description starts at index 5.
        spannable1.setSpan(StyleSpan(Typeface.BOLD), 0, 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置指定位置字体粗体
        // This span runs from the end of the bold range to the string's length, so the whole
        // description after the colon stays normal weight.
        spannable1.setSpan(StyleSpan(Typeface.NORMAL), 5, spannable1.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置指定位置正常字体

        spannable2.setSpan(StyleSpan(Typeface.BOLD), 0, 5,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置指定位置字体粗体
        spannable2.setSpan(StyleSpan(Typeface.NORMAL), 5, spannable2.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置指定位置正常字体
        findViewById<TextView>(R.id.tv_desc1).text = spannable1
        findViewById<TextView>(R.id.tv_desc2).text = spannable2
    }

}
