/*
 * Binds each chat message into item_live_chat's tv_message, putting a colored name prefix before
 * the content when a user name exists. It then picks one of two backgrounds from the text's drawn
 * width.
 */
package com.garvabex.parents.module.live.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.module.live.bean.ChatItemBean
import com.garvabex.parents.utils.DensityHelper

class LiveChatAdapter(val context: Context, val data: List<ChatItemBean>) :
    RecycleCommonAdapter<ChatItemBean>(context, R.layout.item_live_chat, data) {

    /**
     * A null or empty userName shows the content alone, with no spans.
     */
    override fun convert(holder: ViewHolder, item: ChatItemBean, position: Int) {
        val message = holder.getView<TextView>(R.id.tv_message)
        if (item.userName.isNullOrEmpty()) {
            message.text = item.content
        } else {
            // For userName "Amy" and content "hi", this builds "Amy:hi".
            val string = SpannableString("${item.userName}:${item.content}")
            val colorSpan = ForegroundColorSpan(Color.parseColor("#B2FFFFFF"))
            // Span 0 to length+1 covers the name and colon. That is 0..4 for "Amy:".
            string.setSpan(colorSpan, 0, item.userName!!.length + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            val colorSpan1 = ForegroundColorSpan(Color.parseColor("#ffffff"))
            // The second color covers the rest, 4..6 in the "Amy:hi" example.
            string.setSpan(colorSpan1, item.userName!!.length + 1, string.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            message.text = string
        }
        // measureText gives the single-line pixel width of the whole string. A width at or above
        // the converted 250 selects the second background.
        if (message.paint.measureText(message.text.toString()) >= DensityHelper.dp2px(250f)) {
            message.setBackgroundResource(R.drawable.bg_live_chat_message2)
        } else {
            message.setBackgroundResource(R.drawable.bg_live_chat_message)
        }
    }
}
