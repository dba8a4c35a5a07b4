/*
 * Shows the courses of one subject, opened with a subject id and a title from the intent. After
 * the course list loads, the first course is always shown as open. Each later course is opened
 * only after the course before it has no locked units, with at most one step per load. Tapping an
 * open course starts UnitActivity, while tapping a locked one shows a hint instead.
 */
package com.garvabex.parents.module.activity.course

import android.util.Log
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.response.CourseBean
import com.garvabex.parents.module.adapter.CourseAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.utils.ToastUtil
import kotlinx.android.synthetic.main.activity_course_level_center.*
import org.jetbrains.anko.startActivity

class CourseLevelActivity : BaseStateTitleActivity() {

    /**
     * Defaults to 0 when the extra is missing; the same id goes to the tracking event, both
     * requests and UnitActivity.
     */
    private val subjectId by lazy { intent.getIntExtra("subjectId", 0) }

    private val courseTitle by lazy { intent.getStringExtra("course_title") }

    override fun getTitleContent(): String {
        return courseTitle
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_level_center
    }

    override fun isDefaultLoading() = true

    override fun initView() {
        StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_LEVEL, CourseModelInfo(subjectId = subjectId))
        // Only the locked flag of the tapped row is checked, so local unlocks made in
        // getCourseList and getUnitList take effect here.
        lv_course.setOnItemClickListener { _, _, position, _ ->
            var item = lv_course.getItemAtPosition(position) as CourseBean
            if (item.locked) {
                ToastUtil.showToast(getString(R.string.course_level_un_open_hint))
            } else {
                startActivity<UnitActivity>("subjectId" to subjectId, "courseId" to item.id, "courseName" to item.name)
            }
        }
    }

    override fun initData() {
        getCourseList()
    }


    private fun getCourseList() {
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getCurrentSubjectCourseList(subjectId)), { optionalDataGson ->
            setViewState(2)
            var courseList = optionalDataGson.get()
            // An empty list returns before any adapter is attached, so the list view stays without
            // rows.
            if (courseList.isEmpty()) return@toSubscriber2
            lv_course.adapter = CourseAdapter(this, courseList)
            // A locked first course is unlocked in the local list only, and the unit check is
            // skipped for this load.
            if (courseList[0].locked) {
                courseList[0].locked = false
                (lv_course.adapter as CourseAdapter).notifyDataSetChanged()
            } else {
                getUnitList(courseList)
            }
        }, { _, _ ->
            setViewState(2)
        })
    }


    // Unlocks the course after the last unlocked one once none of that course's units is locked.
    private fun getUnitList(courseBeans: List<CourseBean>) {
        // On this path the first course is unlocked, so last always finds a match; with locks
        // [false, false, true] it picks index 1.
        val courseBean = courseBeans.last { !it.locked }
        // Nothing further can be opened when the last open course is already the final one in the
        // list.
        if (courseBeans.lastIndexOf(courseBean) >= (courseBeans.size - 1)) return
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getCurrentCourseUnitList(subjectId, courseBean.id)), { optionalDataGson ->
            var unitList = optionalDataGson.get()
            if (unitList.units.any { it.locked }) return@toSubscriber2
            // This changes only the shown list, so the next load starts again from the server's
            // flags.
            courseBeans[courseBeans.lastIndexOf(courseBean) + 1].locked = false
            (lv_course.adapter as CourseAdapter).notifyDataSetChanged()
        }, { errMsg, _ ->
            Log.e("getUnitList --error", "getUnitList$errMsg")
        })
    }

}
