/*
 * Renders a course's chapters as a vertical timeline in a RecyclerView, one row per Chapter.
 * onBindViewHolder takes a title prefix and icon from the chapter type, then a status badge, mask
 * and marker from the numeric state. For states 1 to 3 it also appends a detail row, built by
 * onChapterIsComplete or onChapterIsLearning. Those builders assemble plain LinearLayouts from the
 * label and value TextView factories at the bottom, and the exercise branch adds a row of numbered
 * answer markers. The bold typeface loaded at construction is shared by the emphasized numbers and
 * the answer markers.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.garvabex.parents.R
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.TimeFormatHelper

class ChapterListAdapter(mContext: Context, data: List<Chapter>) : RecyclerView.Adapter<ChapterListAdapter.CustomViewHolder>() {

    private val mContext: Context = mContext
    private val data: List<Chapter> = data
    /**
     * Loaded once per adapter instance so binds never reread the asset; createFromAsset throws
     * when the font file is absent, which would make construction fail.
     */
    private val bold: Typeface = Typeface.createFromAsset(mContext.assets, "fonts/BebasBold.ttf")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout's root params resolve.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_course_company, parent, false)
        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val chargeRecode = data[position]

        // The connector above the first row and the one below the last row are hidden, so a
        // single-item list hides both; every bind sets both explicitly because holders are reused
        // at other positions.
        if (position == 0) {
            holder.lineTop.visibility = View.INVISIBLE
        } else {
            holder.lineTop.visibility = View.VISIBLE
        }

        if (position == data.size - 1) {
            holder.lineBottom.visibility = View.INVISIBLE
        } else {
            holder.lineBottom.visibility = View.VISIBLE
        }

        // Fresh params on each bind give the appended detail row an 18dp gap below the title line.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param.topMargin = DensityHelper.dp2px(18f)

        // Holders are recycled, so a row that showed a detail view before still carries it at
        // index 1 of group; removing it first keeps at most one detail row. This relies on group
        // holding exactly one fixed child ahead of the appended view.
        if (holder.group.childCount > 1) {
            holder.group.removeViewAt(1)
        }

        // A null chapter or an empty chapterType skips every step below, so the title, icon,
        // badge, mask and marker keep whatever the recycled holder last showed.
        if (chargeRecode != null &&
            !TextUtils.isEmpty(chargeRecode.chapterType)) {
            // Types other than these five leave the title and icon unchanged; "exercise" reuses
            // the practice icon, and the exam title is the bare title with no prefix.
            when (chargeRecode.chapterType) {
                "practice" -> {
                    holder.courseName.setText("代码练习:" + chargeRecode.title)
                    holder.ivType.setImageResource(R.mipmap.icon_practice)
                }
                "homework" -> {
                    holder.courseName.setText("作业:" + chargeRecode.title)
                    holder.ivType.setImageResource(R.mipmap.icon_homework)
                }
                "exam" -> {
                    holder.courseName.setText("" + chargeRecode.title)
                    holder.ivType.setImageResource(R.mipmap.icon_test)
                }
                "video" -> {
                    holder.courseName.setText("Video:" + chargeRecode.title)
                    holder.ivType.setImageResource(R.mipmap.icon_video)
                }
                "exercise" -> {
                    holder.courseName.setText("课中练习:" + chargeRecode.title)
                    holder.ivType.setImageResource(R.mipmap.icon_practice)
                }
            }

            // State 0 is masked with a static marker and no detail row. States 1 and 3 get the
            // completed detail row, state 2 the in-progress one, and only 2 and 3 play the looping
            // animation. Any other value leaves every state view as it was.
            when (chargeRecode.currentType) {
                0 -> {
                    holder.state.setText("未完成")
                    holder.state.setBackgroundResource(R.drawable.course_state4)
                    holder.state.setTextColor(Color.parseColor("#609AFB"))
                    holder.mask.visibility = View.VISIBLE
                    animOperation(false, holder.anim)
                }
                1 -> {
                    holder.state.setText("已完成")
                    holder.state.setBackgroundResource(R.drawable.course_state1)
                    holder.state.setTextColor(Color.parseColor("#CCCCCC"))
                    animOperation(false, holder.anim)
                    holder.group.addView(onChapterIsComplete(chargeRecode), param)
                    holder.mask.visibility = View.GONE
                }
                2 -> {
                    holder.state.setText("学习中")
                    holder.state.setBackgroundResource(R.drawable.course_state3)
                    holder.state.setTextColor(Color.parseColor("#FF6400"))
                    // chapterType is passed separately, but it is non-empty here because of the
                    // check above.
                    holder.group.addView(onChapterIsLearning(chargeRecode.chapterType, chargeRecode), param)
                    animOperation(true, holder.anim)
                    holder.mask.visibility = View.GONE
                }
                3 -> {
                    holder.state.setText("回顾中")
                    holder.state.setBackgroundResource(R.drawable.course_state2)
                    holder.state.setTextColor(Color.parseColor("#FDAF29"))
                    animOperation(true, holder.anim)
                    holder.group.addView(onChapterIsComplete(chargeRecode), param)
                    holder.mask.visibility = View.GONE
                }
            }
        }
    }

    class CustomViewHolder : RecyclerView.ViewHolder {
        var lineTop: View
        var lineBottom: View
        var courseName: TextView
        var state: TextView
        var ivType: ImageView
        var group: LinearLayout
        var anim: LottieAnimationView
        var mask: View

        constructor(itemView: View) : super(itemView) {
            lineTop = itemView.findViewById(R.id.line_top)
            lineBottom = itemView.findViewById(R.id.line_bottom)
            courseName = itemView.findViewById(R.id.tv_course_name)
            state = itemView.findViewById(R.id.tv_course_state)
            ivType = itemView.findViewById(R.id.iv_type)
            group = itemView.findViewById(R.id.lin_group)
            anim = itemView.findViewById(R.id.anim)
            mask = itemView.findViewById(R.id.view_mask)
        }
    }

    /**
     * Switches the timeline marker between a 30dp looping animation from the "learning.json" asset
     * and a 17dp static gray circle, both centred. The layout params are replaced on every call
     * because a reused holder may move between the two states.
     */
    private fun animOperation(isPlay: Boolean, anim: LottieAnimationView) {
        if (isPlay) {
            val param = FrameLayout.LayoutParams(DensityHelper.dp2px(30f), DensityHelper.dp2px(30f))
            param.gravity = Gravity.CENTER
            anim.layoutParams = param
            anim.setAnimation("learning.json")
            anim.playAnimation()
            anim.loop(true)
        } else {
            val param = FrameLayout.LayoutParams(DensityHelper.dp2px(17f), DensityHelper.dp2px(17f))
            param.gravity = Gravity.CENTER
            anim.layoutParams = param
            anim.setImageResource(R.mipmap.circle_gray)
            anim.clearAnimation()
        }
    }

    /**
     * Builds the in-progress detail row: for each type, a sentence starting with the current
     * user's nickname, and for exams a question count before that sentence when learnInfo exists.
     * An unmatched type returns an empty layout, which the caller still adds to the row.
     */
    private fun onChapterIsLearning(type: String, chapter: Chapter): View {
        val layout = LinearLayout(mContext)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL
        // param puts a 3dp gap between a label and its value; param2 puts 15dp after a value,
        // before the next label.
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param.rightMargin = DensityHelper.dp2px(3f)

        val param2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param2.rightMargin = DensityHelper.dp2px(15f)
        when (type) {
            "practice" -> {
                layout.addView(getTitleTextView(UserManager.getInstance().userInfo.nickname + "同学正在不断练习中"))
            }
            "homework" -> {
                layout.addView(getTitleTextView(UserManager.getInstance().userInfo.nickname + "同学正在做本课作业"))
            }
            "exam" -> {
                val learnInfo = chapter.learnInfo
                if (learnInfo != null) {
                    layout.addView(getTitleTextView("题数"), param)
                    val content = getContextTextView("" + learnInfo.questionsNumber)
                    content.textSize = 16f
                    content.typeface = bold
                    layout.addView(content, param2)
                }

                layout.addView(getTitleTextView(UserManager.getInstance().userInfo.nickname + "同学正在思索答题中"))
            }
            "video" -> {
                layout.addView(getTitleTextView(UserManager.getInstance().userInfo.nickname + "同学正在观看教学视频"))
            }
            "exercise" -> {
                layout.addView(getTitleTextView(UserManager.getInstance().userInfo.nickname + "同学正在答题中"))
            }
        }
        return layout
    }

    /**
     * Builds the completed detail row as label and value pairs that depend on the type. Durations
     * appear only when spentTime is positive, so a video chapter with no time yields an empty
     * layout.
     */
    private fun onChapterIsComplete(chapter: Chapter): View {
        val layout = LinearLayout(mContext)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL
        val param = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param.rightMargin = DensityHelper.dp2px(3f)

        val param2 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        param2.rightMargin = DensityHelper.dp2px(15f)

        // Formatted once and reused by whichever branch shows a duration; branches that skip the
        // time simply ignore it.
        val spentTime = TimeFormatHelper.formatTimeStr(chapter.spentTime)
        if (!TextUtils.isEmpty(chapter.chapterType)) {
            when (chapter.chapterType) {
                "practice" -> {
                    // Zero or negative time omits both the duration label and its value; the
                    // status pair below is always shown.
                    if (chapter.spentTime > 0) {
                        layout.addView(getTitleTextView("练习耗时"), param)
                        val content = getContextTextView(spentTime)
                        content.textSize = 16f
                        content.typeface = bold
                        layout.addView(content, param2)
                    }

                    layout.addView(getTitleTextView("练习情况"), param)

                    val content = getContextTextView("通关成功")
                    content.textSize = 12f
                    content.setTextColor(Color.parseColor("#FF6400"))
                    // The last element in the row, so it is added without the trailing 15dp
                    // margin.
                    layout.addView(content)
                }
                "homework" -> {
                    if (chapter.spentTime > 0) {
                        layout.addView(getTitleTextView("作业耗时"), param)
                        val content = getContextTextView(spentTime)
                        content.textSize = 16f
                        content.typeface = bold
                        layout.addView(content, param2)
                    }

                    layout.addView(getTitleTextView("作业情况"), param)

                    val content = getContextTextView("完成提交")
                    content.textSize = 12f
                    content.setTextColor(Color.parseColor("#FF6400"))
                    layout.addView(content)
                }
                "exam" -> {

                    // Without learnInfo the question-count pair is skipped, but the score label
                    // below is still added.
                    val learnInfo = chapter.learnInfo
                    if (learnInfo != null) {
                        layout.addView(getTitleTextView("题数"), param)

                        val content = getContextTextView("" + learnInfo.questionsNumber)
                        content.textSize = 16f
                        content.typeface = bold
                        layout.addView(content, param2)
                    }

                    if (chapter.spentTime > 0) {
                        layout.addView(getTitleTextView("答题耗时"), param)

                        val content = getContextTextView(spentTime)
                        content.textSize = 16f
                        content.typeface = bold
                        layout.addView(content, param2)
                    }

                    layout.addView(getTitleTextView("测试成绩"), param)
                    // The elvis turns a missing learnInfo into an empty string, so the score label
                    // shows with a blank value.
                    val content = getContextTextView("" + (learnInfo?.score ?: ""))
                    content.textSize = 16f
                    content.typeface = bold
                    layout.addView(content, param2)
                }
                "video" -> {
                    if (chapter.spentTime > 0) {
                        layout.addView(getTitleTextView("学习耗时"), param)

                        val content = getContextTextView(spentTime)
                        content.textSize = 16f
                        content.typeface = bold
                        // The only element of a video row, added without param2 because nothing
                        // follows it.
                        layout.addView(content)
                    }
                }
                "exercise" -> {
                    if (chapter.spentTime > 0) {
                        layout.addView(getTitleTextView("答题耗时"), param)
                        val content = getContextTextView(spentTime)
                        content.textSize = 16f
                        content.typeface = bold
                        layout.addView(content, param2)
                    }

                    // The safe call yields null when learnInfo is missing; a null or empty list
                    // omits both the label and the marker row.
                    val answerCorrect = chapter.learnInfo?.answerCorrect
                    if (!answerCorrect.isNullOrEmpty()) {
                        layout.addView(getTitleTextView("答题正误"), param)
                        layout.addView(getAnswerListView(answerCorrect))
                    }
                }
            }
        }
        return layout
    }

    /**
     * Turns answer codes into numbered markers. A code of -1 and a code of 1 each get their own
     * badge and text colour, and any other code, 0 included, gets the third style.
     */
    private fun getAnswerListView(data: List<Int>): LinearLayout {
        val layout = LinearLayout(mContext)
        layout.gravity = Gravity.CENTER_VERTICAL
        layout.orientation = LinearLayout.HORIZONTAL
        // For example, codes [1, -1, 0, 0, 0, 0, 1] give markers 1 to 6: the first in the
        // answer_yn style, the second in the answer_no style and the rest in the answer_yes style.
        // The seventh code produces nothing.
        data.forEachIndexed { index: Int, i: Int ->
            val position = index + 1
            // Only the first six answers get a marker
            if (index <= 5) {
                val tv = TextView(mContext)
                tv.gravity = Gravity.CENTER_VERTICAL
                tv.textSize = 10f
                tv.layoutParams = LinearLayout.LayoutParams(DensityHelper.dp2px(16f), DensityHelper.dp2px(17f))
                tv.typeface = bold
                tv.setPadding(DensityHelper.dp2px(5f), 0, 0, 0)
                // The label is the 1-based position, so the first answer reads "1" whatever its
                // code.
                tv.setText(position.toString())
                when (i) {
                    -1 -> {
                        tv.setBackgroundResource(R.mipmap.answer_no)
                        tv.setTextColor(Color.parseColor("#F3413E"))
                    }
                    1 -> {
                        tv.setBackgroundResource(R.mipmap.answer_yn)
                        tv.setTextColor(Color.parseColor("#F6AB2A"))
                    }
                    else -> {
                        tv.setBackgroundResource(R.mipmap.answer_yes)
                        tv.setTextColor(Color.parseColor("#6AB913"))
                    }
                }
                val param3 = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                param3.rightMargin = DensityHelper.dp2px(3f)
                layout.addView(tv, param3)
            }
        }

        return layout
    }

    /**
     * Label style: 12sp in the darker colour. Callers usually pass param so that a 3dp gap
     * separates the label from its value.
     */
    private fun getTitleTextView(content: String): TextView {
        val tv = TextView(mContext)
        tv.textSize = 12f
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
        tv.setText(content)
        return tv
    }

    /**
     * Value style: 14sp in the lighter colour. Callers override it to 16sp bold for numbers and
     * durations, or to 12sp with an accent colour for status words.
     */
    private fun getContextTextView(content: String): TextView {
        val tv = TextView(mContext)
        tv.textSize = 14f
        tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
        tv.setText(content)
        return tv
    }
}
