/*
 * Lists course reports with each report's name, a sequence number that counts down from the list
 * size, and its time formatted to the minute.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.bean.response.ReportBean
import java.text.SimpleDateFormat
import java.util.Date

class ReportListAdapter(val context: Context, val data: List<ReportBean>) :
    LvCommonAdapter<ReportBean>(context, R.layout.itemt_course_report, data) {

    override fun convert(holder: ViewHolder, item: ReportBean, position: Int) {
        holder.setText(R.id.tv_course_name, item.name)
        // Rows are numbered in reverse: with 5 reports, position 0 shows 5 and position 4 shows 1.
        holder.setText(R.id.tv_course_order, (data.size-position).toString())
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
        // item.time is read as epoch milliseconds and formatted in the device's default time zone
        // and locale, e.g. "2020-03-01 14:05".
        val time = format.format(Date(item.time))
        holder.setText(R.id.tv_time, time)

    }

}
