/*
 * Renders the non-title rows of a ReportBean list as a report line with name, homework index and
 * formatted time. ReportTitleItemDelegate takes the rows whose isTitle is true.
 */
package com.garvabex.parents.module.course.adapter

import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.lvadapter.ItemViewDelegate
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.ReportBean
import java.text.SimpleDateFormat
import java.util.Date

class ReportContentItemDelegate : ItemViewDelegate<ReportBean> {
    override fun getItemViewLayoutId(): Int = R.layout.item_course_report

    override fun isForViewType(item: ReportBean, position: Int): Boolean {
        return !item.isTitle
    }

    override fun convert(holder: ViewHolder, t: ReportBean, position: Int) {
        holder.setText(R.id.tv_course_name, t.name)
        holder.setText(R.id.tv_course_order, t.homeworkIndex.toString())
        // t.time is treated as epoch milliseconds and formatted in the device's default time zone.
        holder.setText(
            R.id.tv_course_open_time,
            SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(t.time))
        )
    }
}
