/*
 * Fills the course report rows of a list-view adapter with the report name, a countdown order
 * number and the formatted report time.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.ReportBean
import java.text.SimpleDateFormat
import java.util.Date

class ReportListAdapter(val context: Context, val data: MutableList<ReportBean>) :
    LvCommonAdapter<ReportBean>(context, R.layout.item_course_report, data) {

    override fun convert(holder: ViewHolder, item: ReportBean, position: Int) {
        holder.setText(R.id.tv_course_name, item.name)
        // Numbers count down from the list size: with 5 reports the rows read 5, 4, 3, 2, 1.
        holder.setText(R.id.tv_course_order, (data.size-position).toString())
        // item.time is read as epoch milliseconds by Date(long) and formatted in the device's
        // default time zone and locale.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.time))
        holder.setText(R.id.tv_report_time, date)
    }
}
