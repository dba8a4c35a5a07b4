/*
 * Shows a poster with a suggested text that tv_flush cycles through textList, then hands the
 * chosen text to onShareAction. currentFlushIndex is the state shared by the flush and share
 * handlers. Flushing past the last entry stores -1, and sharing turns -1 back into the last index.
 * Closing reports a null text and an empty suggestion instead.
 */
package com.garvabex.parents.dialog

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.view.View
import android.widget.ImageView

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.net.bean.response.PostText
import com.garvabex.parents.net.bean.response.Poster

import kotlinx.android.synthetic.main.dialog_share_poster.*

/**
 *@desc 海报分享Dialog
 */
class SharePosterDialog(
    context: Context,
    val poster: Poster,
    val textList: ArrayList<PostText>,
    private val onShareAction: (text: PostText?, customSuggest: String) -> Unit,
    private val onFlushAction: (text: PostText?) -> Unit
) :
    BaseAlertDialog(context) {

    // Index in textList of the text now in tv_suggest, or -1 right after the last one was shown.
    private var currentFlushIndex = 0
    override fun getLayoutId(): Int {
        return R.layout.dialog_share_poster
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun getCustomerAnimStyle(): Int {
        return R.style.dialog_Animation
    }

    override fun initView() {
        findViewById<ImageView>(R.id.iv_close)?.setOnClickListener {
            dismiss()
            onShareAction.invoke(null, "")
        }

        // Only the entry at index 0 is used, so an empty poster.textList leaves the layout's text
        // and the index at 0.
        poster.textList.forEachIndexed { index, text ->
            if (index == 0) {
                currentFlushIndex = index
                tv_suggest?.text = text.content
            }
        }

        // With zero or one entries there is nothing to cycle to.
        tv_flush.visibility = if (textList.size <= 1) View.GONE else View.VISIBLE

        tv_flush?.setOnClickListener {
            // With three texts, taps move the index 0→1 and then 1→2, which shows the last text
            // and stores -1. The next tap pre-increments -1 to 0 and shows the first text again.
            if (currentFlushIndex < textList.size - 1) {
                tv_suggest?.text = textList[++currentFlushIndex].content
                onFlushAction.invoke(textList[currentFlushIndex])
                // after the last text, the next flush starts over at the first one
                if (currentFlushIndex >= textList.size - 1) {
                    currentFlushIndex = -1
                }
            }
        }
        tv_share?.setOnClickListener {
            // -1 marks a wrap after the last text was shown, and it is mapped to the last index
            // before indexing so the list is never read at -1.
            if (currentFlushIndex == -1) {
                currentFlushIndex = textList.size - 1
            }
            // getOrNull yields null when textList is empty, and the second argument is whatever
            // tv_suggest shows at that moment.
            onShareAction.invoke(textList.getOrNull(currentFlushIndex), tv_suggest?.text.toString())
            dismiss()
        }
    }

    private fun colorContent(content: String) {
        val builder = SpannableString(content)
        builder.setSpan(
            BackgroundColorSpan(Color.parseColor("#FFEBDE")),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv_suggest.text = builder
    }
}
