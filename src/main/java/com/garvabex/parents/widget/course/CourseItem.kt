/*
 * Renders one subject group. setData flattens the levels of every CourseLevels entry, stamps each
 * level with its entry's subject, category and template fields, and reorders the levels by
 * template. It then marks the first level of each template and adds one AllCourseExpendItem per
 * level to the container. An empty list hides the whole group and leaves the container untouched.
 */
package com.garvabex.parents.widget.course

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.net.bean.response.CourseLevels
import com.garvabex.parents.net.bean.response.Level
import com.garvabex.parents.net.bean.response.SpesialSubject
import com.garvabex.parents.net.bean.response.Subject
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SubjectICommons

class CourseItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(
    context, attrs, defStyleAttr
) {

    private lateinit var root: View

    init {
        initView()
    }

    private fun initView() {
        root = LayoutInflater.from(context).inflate(R.layout.item_all_course_expend, this)
    }

    fun setData(subjectGroupBean: SubjectGroupBean, courseLevelsList: MutableList<CourseLevels>) {
        //当前课程列表没有数据,隐藏布局
        if (courseLevelsList.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_level_group)?.visibility =
                View.GONE
            // Returning here skips removeAllViews, so rows from an earlier call stay in the hidden
            // container.
            return
        }
        findViewById<LinearLayout>(R.id.ll_level_group)?.visibility =
            View.VISIBLE
        //设置课程名称
        findViewById<TextView>(R.id.tv_group_name)?.text = subjectGroupBean.bigSubjectName
        //清空view缓存
        findViewById<LinearLayout>(R.id.ll_level_container)?.removeAllViews()

        //所有课程的列表
        val allLevelList = mutableListOf<Level>()
        // Each copied Level takes its subject, category and template fields from the enclosing
        // CourseLevels; the row later needs them to choose the subject type and the template
        // header.
        courseLevelsList.forEach {
            val subjectId = it.subjectId
            val courseCategoryId = it.courseCategoryId
            val templateName = it.templateName
            val templateId = it.templateId
            //初始化数据
            val list = it.levels.map { level ->
                level.copy(
                    subjectId = subjectId,
                    templateName = templateName,
                    templateId = templateId,
                    courseCategoryId = courseCategoryId
                )
            }
            // 将修改后的列表添加到总列表中
            allLevelList.addAll(list)
        }

        //根据templateId分组
        val groupedLevels = allLevelList.groupBy { it.templateId }
        val levelList = mutableListOf<Level>()
        // groupBy keeps keys in first-seen order and items in their original order. With
        // templateIds 1,1,2,1 for levels a,b,c,d, the rows come out a,b,d,c, and only a and c get
        // isFirstLevel true; the templateId key itself is not used.
        groupedLevels.forEach { (templateId, levels) ->
            levelList.addAll(levels.mapIndexed { index, level ->
                if (index == 0) {
                    level.copy(isFirstLevel = true)
                } else
                    level
            })
        }


        //布局课程列表
        levelList.forEach {
            val subjectICommons: SubjectICommons
             // The category decides whether the row gets a SpesialSubject or a Subject; both take
             // their name from the same group bean lookup by subject and category.
             if (SubjectICommons.isSpecialCourse(it.courseCategoryId)) {
                subjectICommons = SpesialSubject(
                    subjectId = it.subjectId,
                    subjectName = subjectGroupBean.getSubjectName(
                        it.subjectId,
                        it.courseCategoryId
                    ),
                    courseCategoryId = it.courseCategoryId
                )
            }else{
                subjectICommons = Subject(
                    subjectId = it.subjectId,
                    subjectName = subjectGroupBean.getSubjectName(
                        it.subjectId,
                        it.courseCategoryId
                    ),
                    courseCategoryId = it.courseCategoryId
                )
            }
            // Each row is built with this view's context, which AllCourseExpendItem casts to
            // Activity when tapped, so this view needs an Activity context too.
            val item = AllCourseExpendItem(context)
            item.setData(
                subjectICommons,
                it,
                it.templateName,
                it.templateId
            )
            findViewById<LinearLayout>(R.id.ll_level_container).addView(item)
        }


    }


}
