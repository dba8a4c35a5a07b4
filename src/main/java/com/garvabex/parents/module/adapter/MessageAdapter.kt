/*
 * Message list adapter: each string in data becomes the unchanged text of tv_message_content in
 * one item_message row, and no other fields are bound.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder

/**
 *
 * 消息list adapter
 *
 */

class MessageAdapter(val context: Context, val data: List<String>)
    : LvCommonAdapter<String>(context, R.layout.item_message, data) {

    override fun convert(holder: ViewHolder, item: String, position: Int) {
        holder.setText(R.id.tv_message_content, item)
    }
}
