/*
 * Binds each course to a list row showing the name from its first space onward, an "L"-prefixed
 * level and a progress bar. Locked courses get a grey level badge, a hidden percent label and zero
 * progress; unlocked ones show their progress as both bar and percent text.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import android.view.View
import android.widget.ProgressBar
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.CourseBean
import java.text.DecimalFormat

/**
 *
 * 我的课程列表 adapter
 *
 */

class CourseAdapter(val context: Context, val data: List<CourseBean>)
    : LvCommonAdapter<CourseBean>(context, R.layout.item_course_level, data) {

    override fun convert(holder: ViewHolder, item: CourseBean, position: Int) {
        // The kept text starts at the first space and includes it: "Math Level 1" becomes " Level
        // 1".
        val c = item.name.indexOf(" ")
        val len = item.name.length
        val result = item.name.substring(c, len)
        //课程名称
        holder.setText(R.id.tv_course_level_name, result)
        //课程level
        holder.setText(R.id.tv_level, "L" + item.level)
        val progress = holder.getView(R.id.course_progressbar) as ProgressBar
        // The bar uses a 0–100 scale, the same scale progressPrecent is read on below.
        progress.max = 100
        if (item.locked) {//锁着
            holder.setVisible(R.id.lin_unlock, View.VISIBLE)
            holder.setBackgroundRes(R.id.tv_level, R.drawable.course_level_bg_gray)
            holder.setVisible(R.id.tv_course_progress, View.GONE)
            progress.progress = 0
        } else {//解锁
            holder.setVisible(R.id.lin_unlock, View.GONE)
            holder.setBackgroundRes(R.id.tv_level, R.drawable.course_level_bg)
            progress.progress = item.progressPrecent.toInt()
            val df = DecimalFormat("##%")
            // The "##%" pattern multiplies by 100 and rounds to a whole number, so a
            // progressPrecent of 45.6 becomes 0.456 and prints "46%", while the bar above
            // truncates the same value to 45.
            val record = df.format(item.progressPrecent/100.0)
            holder.setText(R.id.tv_course_progress, record)
            holder.setVisible(R.id.tv_course_progress, View.VISIBLE)
        }

    }

}
