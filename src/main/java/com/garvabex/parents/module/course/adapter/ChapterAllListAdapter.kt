/*
 * Binds each row of a level list, showing the level name, either a lock date or a progress bar
 * with a percent label, and a divider under every row but the last. The isMorton flag, fixed at
 * construction, decides how every item is read: as a LevelUnitItem, or as a ChapterInfoBean with
 * different fields for name, open time and finish state. In both branches the progress of an
 * unlocked row depends on unitShowType. A value of 0 or null uses a stored or chapter-count
 * percent, 1 counts finished live-streaming chapters, and 2 averages live-streaming and
 * learning-link progress.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.net.bean.response.ChapterInfoBean
import com.garvabex.parents.net.bean.response.LevelUnitBaseItem
import com.garvabex.parents.net.bean.response.LevelUnitItem
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.roundToInt

/**
 * 描述：全部课程-关卡列表
 */
class ChapterAllListAdapter(val context: Context,
                            val data: List<LevelUnitBaseItem>,
                            val isMorton: Boolean)
    : RecycleCommonAdapter<LevelUnitBaseItem>(context, R.layout.item_course_all_levellist, data) {

    override fun convert(holder: ViewHolder, item: LevelUnitBaseItem, position: Int) {
        val tv_levelname = holder.getView<TextView>(R.id.tv_levelname)
        val v_bottom_line = holder.getView<View>(R.id.v_bottom_line)
        val tv_lock_time = holder.getView<TextView>(R.id.tv_lock_time)
        val progress_root = holder.getView<LinearLayout>(R.id.progress_root)
        val progress = holder.getView<ProgressBar>(R.id.progress)
        val tv_percent = holder.getView<TextView>(R.id.tv_percent)

        // percent starts at 0 and keeps that value for locked rows and for any unitShowType value
        // that the when branches below do not cover.
        var percent = 0
        if (isMorton) {
            // Every item must be a LevelUnitItem when isMorton is true, or this cast throws.
            val bean: LevelUnitItem = item as LevelUnitItem;
            tv_levelname?.text = item.name
            when {
                bean.locked -> {
                    tv_levelname?.setTextColor(context.resources.getColor(R.color.color_50_333333))
                    tv_lock_time?.visibility = View.VISIBLE
                    // A beginTime of 0 means there is no start date, so the lock label is cleared
                    // instead of showing a formatted epoch date. Otherwise the millisecond
                    // timestamp is shown as month/day followed by a fixed suffix.
                    if (bean.beginTime != 0L) {
                        tv_lock_time?.text = SimpleDateFormat("MM/dd").format(Date(bean.beginTime)) + "日开课"
                    } else {
                        tv_lock_time?.text = ""
                    }
                    progress_root?.visibility = View.GONE
                }
                else -> {
                    tv_levelname?.setTextColor(context.resources.getColor(R.color.color_333333))
                    tv_lock_time?.visibility = View.GONE
                    // A finished unit skips the calculation and shows 100.
                    if (!bean.hasFinished()) {
                        when (item.unitShowType) {
                            null, 0 -> {
                                // Type 0 or null uses the item's completePercent as is.
                                percent = bean.completePercent
                            }
                            1 -> {
                                var sum = 0
                                bean.chapterCompletePercents?.filter {
                                    it.chapterType == "LIVE_STREAMING"
                                }?.map {
                                    // Each LIVE_STREAMING chapter with a first finish time adds
                                    // 100, so one finished live chapter already reaches the cap;
                                    // for example, two finished chapters sum to 200 and show 100.
                                    sum += if (it.firstFinishTime > 0) {
                                        100
                                    } else {
                                        0
                                    }
                                }

                                percent = if (sum > 100) {
                                    100
                                } else {
                                    sum
                                }
                            }
                            2 -> {
                                var sumStream = 0
                                var sumLearn = 0
                                // A unit-level first finish time jumps straight to 100. Otherwise
                                // live-streaming and learning-link progress are each capped at 100
                                // and weighted by half.
                                if (bean.firstFinishTime > 0) {
                                    percent = 100
                                } else {
                                    bean.chapterCompletePercents?.filter { it.chapterType == "LIVE_STREAMING" }
                                            ?.map {
                                                sumStream += if (it.firstFinishTime > 0) {
                                                    100
                                                } else {
                                                    0
                                                }
                                            }
                                    bean.chapterCompletePercents?.filter { it.chapterType == "LEARNING_LINK" }?.map {
                                        sumLearn += it.completePercent
                                    }
                                    // Example: one finished live chapter (sumStream 100) and
                                    // learning links at 30 and 20 (sumLearn 50) give 100*0.5 +
                                    // 50*0.5 = 75. A sumStream of 0 with a sumLearn of 45 gives
                                    // 22.5, which roundToInt turns into 23.
                                    percent = (((if (sumStream > 100) 100 else sumStream) * 0.5f + (if (sumLearn > 100) 100 else sumLearn) * 0.5f).roundToInt())
                                }
                            }
                        }
                    } else {
                        percent = 100
                    }
                    progress_root?.visibility = View.VISIBLE
                    progress?.max = 100
                    progress?.progress = percent
                    val format = DecimalFormat("#%")
                    // percent is scaled down to a fraction because the % pattern multiplies by
                    // 100, so 75 becomes 0.75 and prints as 75%.
                    tv_percent?.text = format.format(percent.toFloat() / 100)
                }
            }

            // The divider is hidden only under the last row of the list passed to the constructor.
            if (position == data.size - 1) {
                v_bottom_line?.visibility = View.GONE
            } else {
                v_bottom_line?.visibility = View.VISIBLE
            }
        } else {
            // Every item must be a ChapterInfoBean when isMorton is false, or this cast throws.
            val bean: ChapterInfoBean = item as ChapterInfoBean
            // A display name stored under the levelUnitList key, when present, replaces the bean's
            // own name.
            var name: String? = bean.unitShowName?.get("levelUnitList")

            // && binds tighter than ||, so this is true for a finished unit, or for one that was
            // attended but has no chapters. Such rows skip the calculation and show 100.
            val notLearn: Boolean =
                    if (bean.attendTime > 0 && bean.totalChapter == 0 || bean.hasFinished) true else false

            tv_levelname?.text = if (name != null) name else bean.name
            when {
                bean.locked -> {
                    tv_levelname?.setTextColor(context.resources.getColor(R.color.color_50_333333))
                    tv_lock_time?.visibility = View.VISIBLE
                    if (bean.openTime != 0L) {
                        tv_lock_time?.text = SimpleDateFormat("MM/dd").format(Date(bean.openTime)) + "日开课"//开课日期
                    } else {
                        tv_lock_time?.text = ""
                    }
                    progress_root?.visibility = View.GONE
                }
                else -> {
                    tv_levelname?.setTextColor(context.resources.getColor(R.color.color_333333))
                    tv_lock_time?.visibility = View.GONE
                    progress_root?.visibility = View.VISIBLE
                    if (!notLearn) {
                        when (bean.unitShowType) {
                            null, 0 -> {
                                if (bean.totalChapter != 0) {
                                    // The ratio is truncated rather than rounded, so 1 of 3
                                    // chapters gives 33.33 and shows 33. The totalChapter check
                                    // keeps a zero divisor out and leaves percent at 0.
                                    percent =
                                            ((bean.completeChapter.toFloat() / bean.totalChapter) * 100).toInt()    //进度条
                                }
                            }
                            1 -> {
                                var chapterSum = 0
                                bean.chapterCompletePercents?.filter { it.chapterType == "LIVE_STREAMING" }
                                        ?.map {
                                            chapterSum+=if (it.firstFinishTime > 0) {
                                                100
                                            } else {
                                                0
                                            }
                                        }
                                // Same rule as in the Morton branch: each finished live chapter
                                // adds 100, and the sum is capped at 100.
                                percent = if (chapterSum > 100) 100 else chapterSum
                            }
                            2 -> {
                                var sumStream = 0
                                var sumLearn = 0
                                // Unlike the Morton branch, the whole-unit shortcut here checks
                                // finishTime; the half-and-half weighting below is the same.
                                if (bean.finishTime > 0) {
                                    percent = 100
                                } else {
                                    bean.chapterCompletePercents?.filter { it.chapterType == "LIVE_STREAMING" }
                                            ?.map { chapter ->
                                                sumStream += if (chapter.firstFinishTime > 0) {
                                                    100
                                                } else {
                                                    0
                                                }
                                            }

                                    bean.chapterCompletePercents?.filter { it.chapterType == "LEARNING_LINK" }?.map {
                                        sumLearn += it.completePercent
                                    }
                                    percent =
                                            (((if (sumStream > 100) 100 else sumStream) * 0.5f + (if (sumLearn > 100) 100 else sumLearn) * 0.5f).roundToInt())
                                }
                            }
                        }
                    } else {
                        percent = 100
                    }
                    progress?.max = 100
                    progress?.progress = percent   //进度条
                    // The label shows the same percent as the bar, whatever unitShowType was used.
                    // Example: a percent of 75 gives "75%".
                    val format = DecimalFormat("##%")
                    tv_percent?.text = format.format(
                            if (notLearn) {
                                1.0
                            } else {
                                percent.toFloat() / 100
                            }
                    )  //完成进度
                }
            }

            // The divider rule matches the Morton branch, hiding the line only for the last
            // position.
            if (position == data.size - 1) {
                v_bottom_line?.visibility = View.GONE
            } else {
                v_bottom_line?.visibility = View.VISIBLE
            }
        }

    }

}
