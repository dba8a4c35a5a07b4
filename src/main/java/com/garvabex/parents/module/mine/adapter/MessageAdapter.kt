/*
 * Fills item_message rows from MessageBean entries with title, content and a formatted send time.
 * It then decides for each row whether to show the detail label, based on jumpType and the target
 * route or URL.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.MessageBean
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat

class MessageAdapter(val context: Context, val data : MutableList<MessageBean>) : LvCommonAdapter<MessageBean>(context, R.layout.item_message, data) {
    override fun convert(holder: ViewHolder, item: MessageBean, position: Int) {
            //解析消息数据
            holder.setText(R.id.tv_message_content, item.content)
            holder.setText(R.id.tv_message_title, item.title)
            // The pattern gives month, day and 24-hour time, so 5 March 14:07 prints as 03月05日
            // 14:07.
            holder.setText(R.id.tv_message_time, SimpleDateFormat("MM月dd日 HH:mm").format(item.sendTime))
            //判断是否有跳转路由
            holder.setVisible(R.id.tv_message_detail, View.GONE)
            when(item.jumpType) {
                2 -> {//原生页面跳转, 消息中心本身不显示详情
                    // A malformed androidUrl makes URI throw URISyntaxException here; it is then
                    // treated as having no scheme.
                    val s = try { URI(item.androidUrl).scheme } catch (e: URISyntaxException) { null }
                    // The label is shown only when the route has a non-empty scheme and is not the
                    // message center itself; a route containing /user/message-center stays hidden.
                    if (!(s.isNullOrEmpty() || item.androidUrl.contains("/user/message-center"))) {
                        holder.setVisible(R.id.tv_message_detail, View.VISIBLE)
                    }
                }
                3 ->{//h5 内部跳转
                    if (!TextUtils.isEmpty(item.url)) {
                        holder.setVisible(R.id.tv_message_detail, View.VISIBLE)
                    }
                }
                else -> {
                    holder.setVisible(R.id.tv_message_detail, View.GONE)
                }
            }
    }
}
