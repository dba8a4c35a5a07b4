/*
 * Lists courses grouped by subject group. initData casts the injected subjectGroupBeans to a list
 * and turns it into a map with CourseUtil.getCourseArraysBySubjectGroups. It then asks the
 * presenter for course levels. onGetCourseMix filters the returned levels per group and appends
 * one CourseItem view for each group that has matches. A title-bar icon opens the calendar route,
 * passing the same group list.
 */
package com.garvabex.parents.module.course.ui

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.module.course.contract.CourseExpendContract
import com.garvabex.parents.module.course.presenter.CourseExpendPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.CourseLevels
import com.garvabex.parents.net.bean.response.SubjectGroupBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.CourseUtil
import com.garvabex.parents.widget.course.CourseItem
import kotlinx.android.synthetic.main.activity_course_all_list.*
import java.io.Serializable
import org.json.JSONObject

/**
 * 课表-单次课程列表
 */
class CourseAllListActivity : BaseMvpActivity<CourseExpendContract.Presenter>(),
    CourseExpendContract.View {
    @JvmField
    var subjects: Serializable? = null
    @JvmField
    var subjectGroupBeans: Serializable? = null
    var subjectGroupBeanList: List<SubjectGroupBean>? = null
    var progress = JSONObject()

    /**
     * 获取课程数据
     */
    override fun onGetCourseInfo(subject: SubjectICommons, courses: List<Serializable>) {
    }

    override fun initView() {
        // A 27dp calendar icon on the right of the title bar. Tapping it pushes
        // subjectGroupBeanList to "/course/calendar" and logs the click.
        val iv = ImageView(this)
        iv.setImageResource(R.mipmap.icon_rili_black)
        iv.layoutParams = ViewGroup.LayoutParams(this@CourseAllListActivity.dp2px(27f), this@CourseAllListActivity.dp2px(27f))
        addTitleRightView(iv, {
            RouterEnter(this@CourseAllListActivity)
                .build("/course/calendar")
                .push(hashMapOf("subjectGroupBeans" to (subjectGroupBeanList as Serializable)))
            StatisticsUtil.track(EventParamEnum.LEARNING_COURSELIST_CANLENDARMODEL_CLICK)

        }, Gravity.CENTER_VERTICAL)


    }

    override fun initData() {
        // The cast is unchecked, so subjectGroupBeans must hold a list of SubjectGroupBean.
        subjectGroupBeanList = subjectGroupBeans as List<SubjectGroupBean>
        // If the group list is null, the let returns null and the cast to a non-null MutableMap
        // throws, so the list is required.
        mPresenter.getCourseMix(subjectGroupBeanList?.let { CourseUtil.getCourseArraysBySubjectGroups(it) } as MutableMap<String, MutableList<Int>>)
    }

    override fun createPresenter() = CourseExpendPresenter()

    override fun getLayoutId() = R.layout.activity_course_all_list

    /**
     * 设置 title
     */
    override fun getTitleContent() = "课程列表"


    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {

    }

    override fun isDefaultLoading() = false

    override fun onGetCourseMix(courseLevels: List<CourseLevels>?) {

        // A level belongs to a group when any ccDatas entry's existsSubjectMap has the level's
        // subjectId, as a string, as a key whose value contains the level's courseCategoryId. For
        // example, {"5": [2]} keeps subjectId 5 with category 2. A level matched by two entries is
        // added twice.
        subjectGroupBeanList?.forEach { item ->

            // 筛选出属于该分组的课程
            var mLevels = ArrayList<CourseLevels>()
            courseLevels?.let { levels ->
                levels.forEach { level ->
                    item.ccDatas?.let { ccDatas ->
                        ccDatas.forEach { data ->
                            if (data?.existsSubjectMap?.keys?.contains(level.subjectId.toString()) == true) {
                                if (data.existsSubjectMap?.get(level.subjectId.toString())
                                        ?.contains(level.courseCategoryId) == true
                                ) {
                                    mLevels.add(level)
                                }
                            }
                        }
                    }
                }
            }

            // Groups with no matching level get no view. addView appends in group order, so a
            // second callback would add views again rather than replace them.
            if (!mLevels.isEmpty()) {
                val courseItem = CourseItem(this)
                courseItem.setData(item, mLevels)
                ll_course_all_list?.addView(courseItem)
            }
        }

    }

    /**
     * Logs the same return event as the chapter list, but with this page's name hard-coded.
     */
    override fun onDestroy() {
        super.onDestroy()
        //埋点
        StatisticsUtil.track(EventParamEnum.LEARNING_COURSELIST_RETURN_CLICK.eventName, JSONObject().put("pageName", "CourseAllListActivity"))
    }
}
