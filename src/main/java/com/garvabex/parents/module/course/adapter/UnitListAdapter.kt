/*
 * Fills a ListView row for each UnitBean with its title, open time and avatar image. It then
 * styles the card by lock state: locked units get a mask and a gray card, and unlocked ones show a
 * completion percentage.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.UnitBean
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date

class UnitListAdapter(val context: Context, val data: List<UnitBean>) :
    LvCommonAdapter<UnitBean>(context, R.layout.item_course_unit, data) {

    override fun convert(holder: ViewHolder, item: UnitBean, position: Int) {
        holder.setText(R.id.tv_course_name, item.title)

        // openTime is passed straight to Date as epoch milliseconds and formatted in the default
        // time zone.
        val openTime = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.openTime))
        holder.setText(R.id.tv_course_open_time, openTime)

        // The default course image shows both while loading and when loading fails.
        GlideApp.with(context)
            .load(item.avatar)
            .placeholder(R.mipmap.course_default)
            .error(R.mipmap.course_default)
            .into(holder.getView<ImageView>(R.id.iv_course))

        // Both branches set the mask, the label and the background, so a recycled row never keeps
        // the previous unit's styling.
        if (item.locked) {
            // 未开课
            holder.setVisible(R.id.lin_mask, View.VISIBLE)
            holder.setVisible(R.id.tv_course_label, View.GONE)
            holder.setBackgroundRes(R.id.cv_course_item, R.drawable.card_bg_corner_gray_6)

        } else {
            holder.setVisible(R.id.lin_mask, View.GONE)
            holder.setVisible(R.id.tv_course_label, View.VISIBLE)
            holder.setBackgroundRes(R.id.cv_course_item, R.drawable.card_bg_corner_6)

            // "##%" multiplies by 100 and rounds half-even, so 3 of 8 chapters (0.375) shows
            // "38%". When totalChapter is 0 the code divides by 1 instead, so 0 completed shows
            // "0%".
            val courseProgressString = DecimalFormat("##%").format(
                item.completeChapter.div(
                    if (item.totalChapter == 0) 1f else item.totalChapter.toFloat()
                )
            )
            holder.setText(R.id.tv_course_label, courseProgressString)
        }
    }
}
