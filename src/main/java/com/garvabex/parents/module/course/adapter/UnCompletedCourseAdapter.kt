/*
 * Fills a ListView row for each uncompleted CalendarCourse. The row shows the subject and course
 * names joined by a middle dot, the unit sequence with the unit name, and the scheduled start
 * time.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.CalendarCourse
import java.text.SimpleDateFormat
import java.util.Date

class UnCompletedCourseAdapter(val context: Context, val data: List<CalendarCourse>) :
    LvCommonAdapter<CalendarCourse>(context, R.layout.item_course_uncomplete, data) {

    override fun convert(viewHolder: ViewHolder, unCompleteBean: CalendarCourse, position: Int) {
        viewHolder.setText(
            R.id.tv_course_module,
            unCompleteBean.subject.name + "·" + unCompleteBean.course.name
        )
        viewHolder.setText(R.id.tv_course_name,"第"+unCompleteBean.unitSequence+"课："+unCompleteBean.unit.name)
        // scheduledTime is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects; for example, 90 becomes 90000.
        viewHolder.setText(
            R.id.tv_course_open_time,
            "开课时间 " + SimpleDateFormat("MM月dd日 HH:mm").format(Date(unCompleteBean.scheduledTime * 1000))
        )
    }
}
