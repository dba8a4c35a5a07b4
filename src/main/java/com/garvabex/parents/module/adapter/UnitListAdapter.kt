/*
 * Fills each list row from a UnitBean: the title, the formatted open time, a cover image loaded by
 * Glide, and then either a lock mask or a completion percentage. Each branch of the locked check
 * sets the mask, the progress text and the background, so a row never keeps settings from the
 * other state.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView

import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.bean.response.UnitBean
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class UnitListAdapter(val context: Context, val data: MutableList<UnitBean>) :
    LvCommonAdapter<UnitBean>(context, R.layout.item_course_unit, data) {
    override fun convert(holder: ViewHolder, item: UnitBean, position: Int) {
        holder.setText(R.id.tv_name, item.title)
        // openTime is read as epoch milliseconds and shown to the minute in the device's default
        // time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
        holder.setText(R.id.tv_course_time, sdf.format(Date(item.openTime)))
        GlideApp.with(context).load(checkHttps(item.avatar)).placeholder(R.mipmap.course_default)
            .error(R.mipmap.course_default)
            .into(holder.getView(R.id.iv_course) as ImageView)
        item.let {
            if (it.locked) {
                holder.setVisible(R.id.lin_mask, View.VISIBLE)
                holder.setVisible(R.id.tv_progress, View.GONE)
                holder.setBackgroundRes(R.id.frame_content,R.drawable.card_bg_corner_gray_10)
            } else {
                holder.setVisible(R.id.lin_mask, View.GONE)
                holder.setVisible(R.id.tv_progress, View.VISIBLE)
                holder.setBackgroundRes(R.id.frame_content,R.drawable.card_bg_corner_10)
                val df = DecimalFormat("##%")
                // toFloat avoids integer division, and the % pattern scales by 100 with no
                // decimals, so 3 of 4 chapters shows 75%.
                val percent: String = df.format(it.completeChapter.toFloat() / it.totalChapter)
                holder.setText(R.id.tv_progress, percent)
            }
        }
    }
}
