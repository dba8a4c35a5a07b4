/*
 * Binds CourseBean items into list rows through LvCommonAdapter's convert hook, showing a trimmed
 * course name, an "L"-prefixed level, and either a lock overlay or a progress bar with percentage
 * text. Locked courses get a gray level badge, an empty bar and no percentage.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.ProgressBar

import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.CourseBean

import java.text.DecimalFormat

class CourseAdapter(context: Context, data: List<CourseBean>)
    : LvCommonAdapter<CourseBean>(context, R.layout.item_course_level, data) {

    val context = context
    val data = data

    override fun convert(holder: ViewHolder, item: CourseBean, position: Int) {
        var courseName: String? = null

        // The name is kept from the first space onward, space included, so "Level One" becomes "
        // One"; names without a space are shown whole.
        if (item.name.contains(" ")) {
            courseName = item.name.substring(item.name.indexOf(" "), item.name.length)
        } else {
            courseName = item.name
        }
        holder.setText(R.id.tv_course_name, courseName)
        holder.setText(R.id.tv_level, "L" + ((item.level)))

        (holder.getView<View>(R.id.pb_course_progress) as ProgressBar).max = 100

        // Both branches set the lock overlay, badge background, percentage visibility and bar
        // progress, so a recycled row never keeps another course's state.
        if (item.locked) {
            holder.setVisible(R.id.lin_unlock, View.VISIBLE)
            holder.setBackgroundRes(R.id.tv_level, R.drawable.course_level_bg_gray)
            holder.setVisible(R.id.tv_course_progress, View.GONE)
            (holder.getView<View>(R.id.pb_course_progress) as ProgressBar).progress = 0
        } else {
            holder.setVisible(R.id.lin_unlock, View.GONE)
            holder.setBackgroundRes(R.id.tv_level, R.drawable.course_level_bg)
            (holder.getView<View>(R.id.pb_course_progress) as ProgressBar).progress = item.progressPrecent.toInt()
            // progressPrecent is read on a 0 to 100 scale, and "##%" multiplies by 100, so it is
            // divided first: a fractional 45.0 becomes 0.45 and is shown as "45%".
            val format = DecimalFormat("##%").format(item.progressPrecent / 100)
            holder.setText(R.id.tv_course_progress, format)
            holder.setVisible(R.id.tv_course_progress, View.VISIBLE)
        }
    }
}
