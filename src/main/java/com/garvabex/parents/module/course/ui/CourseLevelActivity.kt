/*
 * Shows a subject's course levels and unlocks them one by one on the client. onGetCourseList fills
 * the list and always treats the first level as open. If the first level is already open, it finds
 * the last open level; when a level follows it, it loads that level's units. onGetUnitList then
 * opens the next level once none of those units is locked. A tap on an open level routes to the
 * unit list with the subject, course id and title.
 */
package com.garvabex.parents.module.course.ui

import com.garvabex.parents.R
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.adapter.CourseAdapter
import com.garvabex.parents.module.course.contract.CourseLevelContract
import com.garvabex.parents.module.course.presenter.CourseLevelPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.net.bean.response.CourseBean
import com.garvabex.parents.net.bean.response.UnitBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import kotlinx.android.synthetic.main.activity_course_level_center.*

/**
 * 功能：孩子等级页面
 */
class CourseLevelActivity : BaseMvpActivity<CourseLevelPresenter>(), CourseLevelContract.View {

    // Both fields are exposed as plain Java fields; courseTitle becomes the page title.
    @JvmField
    var subjectId: Int = 0
    @JvmField
    var courseTitle: String = ""
    override fun getLayoutId(): Int = R.layout.activity_course_level_center

    override fun getTitleContent(): String = courseTitle

    override fun createPresenter(): CourseLevelPresenter = CourseLevelPresenter()

    override fun initView() {

        //埋点
        StatisticsUtil.track(
            EventParamEnum.FAMILY_ENTER_PAGE_LEVEL,
            CourseModelInfo(subject_id = subjectId)
        )

        // The tapped row comes from the adapter by position, so it reflects any locks this class
        // has already cleared.
        lv_course.setOnItemClickListener { parent, view, position, id ->
            val courseBean = lv_course.getItemAtPosition(position) as CourseBean
            if (courseBean.locked) {
                ToastUtil.showToast(getString(R.string.course_level_un_open_hint))
            } else {
                RouterEnter(this)
                    .build("/course/units")
                    .push(
                        HashMap<String, Any>().apply {
                            this["subject_id"] = subjectId
                            this["course_id"] = courseBean.id
                            this["title"] = courseBean.name
                        }
                    )
            }
        }
    }

    // Both are assigned only on non-empty responses, and lastCourse only when the first level is
    // open; onGetUnitList relies on both being set.
    private lateinit var courseBeans: MutableList<CourseBean>
    private lateinit var lastCourse: CourseBean

    override fun initData() {
        mPresenter.getCourseList(subjectId)
    }

    override fun onGetCourseList(course: MutableList<CourseBean>) {
        // This runs before the empty check, so the view state changes even when no courses come
        // back.
        setViewState(2)
        if (course.isEmpty()) return

        courseBeans = course
        lv_course.adapter = CourseAdapter(this, courseBeans)

        // A locked first level is opened only in memory and no unit check follows; for example,
        // [locked, locked] becomes [open, locked].
        if (courseBeans[0].locked) {
            courseBeans[0].locked = false
            (lv_course.adapter as CourseAdapter).notifyDataSetChanged()
        } else {
            lastCourse = courseBeans.last { !it.locked }
            val lastIndexOf = courseBeans.lastIndexOf(lastCourse)
            // This checks that a level comes after lastCourse; for example, with 5 levels and the
            // last open one at index 3, 3 <= 3 loads units, but at index 4 nothing is loaded.
            if (lastIndexOf <= courseBeans.size - 2) {
                mPresenter.getUnitList(subjectId, lastCourse.id)
            }
        }
    }

    override fun onGetUnitList(unit: MutableList<UnitBean>) {
        // 上一等级的单元全部解锁后，解锁下一等级
        if (unit.any { it.locked }) return
        // The + 1 stays in range because units are requested only when a following level exists.
        courseBeans[courseBeans.lastIndexOf(lastCourse) + 1].locked = false
        (lv_course.adapter as CourseAdapter).notifyDataSetChanged()
    }

    // Only netType 1 changes the view state; every other error is ignored silently.
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) =
        if (netType == 1) {
            setViewState(2)
        } else {
        }

    override fun isDefaultLoading(): Boolean {
        return true
    }
}
