/*
 * Binds each ActivityClassBean to a row of the lessons list. convert loads the unit avatar as a
 * rounded image and shows the two lock overlays only when cardStatus is "LOCKED". It then sets the
 * unit name and hands the chapter counts to studyProgress, which fills the progress bar and a
 * percentage label. Because rows are recycled, every view's state is set on each bind.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.checkScheme
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.ActivityClassBean
import java.text.DecimalFormat

class CourseLessonsAdapter(val context: Context, lessons: List<ActivityClassBean>) :
    RecycleCommonAdapter<ActivityClassBean>(context, R.layout.item_activity_course, lessons) {
    override fun convert(holder: ViewHolder, item: ActivityClassBean, position: Int) {
        var iv = holder.getView<ImageView>(R.id.iv_lesson)
        var vLockTop = holder.getView<View>(R.id.v_lock_top)
        var vLockBottom = holder.getView<View>(R.id.v_lock_bottom)
        var llProgress = holder.getView<LinearLayout>(R.id.ll_lesson_progress)
        var processBar = holder.getView<ProgressBar>(R.id.progress_bar_lesson)
        var tvProgress = holder.getView<TextView>(R.id.tv_lesson_progress)

        HtGlide.loadRoundCornerImage(
            context,
            iv,
            item.unit.avatar.checkScheme(),
            default = R.mipmap.main_good_work_default
        )
        // Both overlays are set on each branch, because a recycled holder keeps the visibility
        // left by the item it showed before.
        if (item.cardStatus == "LOCKED") {
            vLockTop.visible()
            vLockBottom.visible()
        } else {
            vLockTop.gone()
            vLockBottom.gone()
        }
        holder.setText(R.id.tv_name, item.unit.name)
        var totalC = item.totalChapter
        var completeC = item.completeChapter
        studyProgress(totalC, completeC, llProgress, processBar, tvProgress)
    }

    fun studyProgress(
        totalChapter: Int,
        completeChapter: Int,
        ll: LinearLayout,
        progressBar: ProgressBar,
        tv: TextView
    ) {
        // The "%" suffix makes the format multiply by 100, and "##" keeps no decimals, so 0.75
        // prints as "75%".
        val decimalFormat = DecimalFormat("##%")
        // A zero total divides by 1 instead, which avoids a float division by zero. The ratio is
        // then the raw completed count: 0 of 0 gives 0, shown as "0%".
        val value = if (totalChapter == 0) completeChapter.toFloat() / 1 else completeChapter.toFloat() / totalChapter.toFloat()
        // The progress row is made visible for every item, whether locked or not.
        ll.visible()
        // Max is set before progress because ProgressBar clamps progress to the current max. For 3
        // of 4 chapters this gives max 4, progress 3 and the label "75%".
        progressBar.max = totalChapter
        progressBar.progress = completeChapter
        tv.text = decimalFormat.format(value)
    }
}
