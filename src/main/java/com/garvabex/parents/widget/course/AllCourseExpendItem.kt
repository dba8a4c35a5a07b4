/*
 * Shows one course level as a tappable row. setData wraps a Level into either a LevelCourseItem or
 * a CourseExpendCourseItemBean, depending on subject.isMorton. It then fills in the name, the
 * studying marker, an optional template header and the lock state from that wrapped object. The
 * same object is kept in data, and the click listener inspects it, so setData must run before the
 * row can be tapped. A tap on a locked item only shows a toast, while an unlocked one routes to
 * the chapter list with the subject and the wrapped course, and every tap sends one click
 * statistics event.
 */
package com.garvabex.parents.widget.course

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garvabex.parents.R
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.CourseExpendCourseItemBean
import com.garvabex.parents.net.bean.response.Level
import com.garvabex.parents.net.bean.response.LevelCourseItem
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class AllCourseExpendItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private lateinit var root: View
    private lateinit var subject: SubjectICommons
    /**
     * Starts at 0 and is overwritten by setData, whose parameter is a non-null Int, so the !! in
     * the click listener does not fail after setData has run.
     */
    private var templateId: Int? = 0
    /**
     * Holds the wrapped level built in setData and read by the click listener; because it is
     * lateinit, a tap before setData throws instead of doing nothing.
     */
    private lateinit var data: Serializable

    init {
        init(context)
    }

    private fun init(context: Context) {
        root = LayoutInflater.from(context).inflate(R.layout.item_course_all_list_expend, this)
        root.setOnClickListener {
            var obj = JSONObject()
            // Copied into a local val so the is-checks can smart-cast d, which a mutable class
            // property does not allow.
            val d = data
            if (d is LevelCourseItem) {
                if (d.locked) {
                    ToastUtil.showToast("还未解锁，请耐心等待~")
                } else {
                    // The context is cast to Activity for routing, so the row must be created with
                    // an Activity context; only this branch also passes templateId to the route.
                    RouterEnter(context as Activity).build("/course/chapter_all_list")
                        .push(
                            hashMapOf(
                                Pair("subject", subject),
                                Pair("course", data),
                                Pair("templateId", templateId!!)
                            )
                        )
                }
            } else if (d is CourseExpendCourseItemBean) {
                if (d.locked) {
                    ToastUtil.showToast("还未解锁，请耐心等待~")

                } else {
                    RouterEnter(context as Activity).build("/course/chapter_all_list")
                        .push(
                            hashMapOf(
                                Pair("subject", subject),
                                Pair("course", data)
                            )
                        )
                }
                // Only the bean branch fills the event payload, so for LevelCourseItem data the
                // event is sent with an empty JSON object.
                obj.put("lockStatus", if (d.locked) "locked" else "unlocked")
                obj.put("courseId", d.id)
                obj.put("currentLearn", d.isLearning)

            }
            // Runs after either branch, including when the item was locked and only a toast was
            // shown.
            StatisticsUtil.track(EventParamEnum.LEARNING_COURSELIST_SINGLELEVELCOURSELIST_CLICK.eventName, obj)

        }
    }

    fun setData(
        subject: SubjectICommons,
        data: Level,
        templateName: String?,
        templateId: Int = 0
    ) {
        this.subject = subject
        this.templateId = templateId
        // The type chosen here decides the casts in the two init functions below and the branch
        // taken on click; LevelCourseItem receives the Level's locked, location, id, name and
        // isFirstLevel values after two fixed leading arguments.
        this.data = if (subject.isMorton) {
            LevelCourseItem(
                0,
                false,
                data.locked,
                data.location,
                data.id,
                data.name,
                data.isFirstLevel
            )
        } else {
            CourseExpendCourseItemBean(
                avatar = data.avatar,
                id = data.id,
                grade = data.grade,
                level = data.level,
                locked = data.locked,
                name = data.name,
                location = data.location,
                isFirst = data.isFirstLevel
            )
        }

        if (subject.isMorton) {
            initMortonCourse(data = this.data as LevelCourseItem, templateName = templateName)
        } else {
            initNormalCourse(
                data = this.data as CourseExpendCourseItemBean,
                templateName = templateName
            )
        }
    }

    private fun initMortonCourse(data: LevelCourseItem, templateName: String?) {
        findViewById<TextView>(R.id.tv_name)?.text = data.name
        // The studying label shows only for the current location when it is unlocked; location
        // true with locked true still hides it.
        if (data.location && data.locked.not()) {
            findViewById<TextView>(R.id.tv_studying).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_studying).visibility = View.GONE
        }
        // isFirst comes from isFirstLevel, which CourseItem sets only on the first level of each
        // template group, so the header appears once per group.
        if (data.isFirst) {
            addTemplateTextView(templateName)
        }
        updateLockUI(data, isMorton = true)
    }

    private fun initNormalCourse(
        data: CourseExpendCourseItemBean,
        templateName: String?
    ) {
        findViewById<TextView>(R.id.tv_name)?.text = data.name

        if (data.location && data.locked.not()) {
            findViewById<TextView>(R.id.tv_studying).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_studying).visibility = View.GONE
        }
        if (data.isFirst) {
            addTemplateTextView(templateName)
        }
        updateLockUI(data, isMorton = false)
    }

    private fun addTemplateTextView(templateName: String?) {
        // A null or empty name adds nothing, so a first level without a template name gets no
        // header.
        if (templateName?.isNotEmpty() == true) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_course_all_list_template, null, false)
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            )
            // Anchors the header to the parent's top and above the name; the 23 is in raw pixels,
            // since LayoutParams margins are pixels, not dp.
            params.apply {
                this.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                this.bottomToTop = findViewById<TextView>(R.id.tv_name).id
                this.bottomMargin = 23
            }

            // Index 0 puts the header first among the constraint layout's children; the lookup on
            // the next line then reaches tv_template_info inside the newly added view through this
            // row's hierarchy.
            findViewById<ConstraintLayout>(R.id.rv_course_all_list).addView(view, 0, params)
            findViewById<TextView>(R.id.tv_template_info)?.text = templateName
        }
    }

    private fun updateLockUI(data: Any, isMorton: Boolean) {
        if (isMorton) {
            data as LevelCourseItem
            if (data.locked) {
                findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.color_50_333333))
                findViewById<TextView>(R.id.tv_study_lock)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.color_333333))
                findViewById<TextView>(R.id.tv_study_lock)?.visibility = View.GONE
            }

        } else {
            val nData = data as CourseExpendCourseItemBean
            if (nData.locked) {
                findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.color_50_333333))
                // Date reads openTime as epoch milliseconds, and it is shown as month/day followed
                // by the suffix; a value of 0 leaves the lock label empty but still visible.
                if (nData.openTime != 0L) {
                    findViewById<TextView>(R.id.tv_study_lock).text =
                        String.format(
                            "%s日解锁",
                            SimpleDateFormat("MM/dd").format(Date(nData.openTime))
                        )
                } else {
                    findViewById<TextView>(R.id.tv_study_lock).text =
                        ""
                }
                findViewById<TextView>(R.id.tv_study_lock)?.visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_name)
                    .setTextColor(context.resources.getColor(R.color.color_333333))
                findViewById<TextView>(R.id.tv_study_lock)?.visibility = View.GONE
            }
        }
    }


}
