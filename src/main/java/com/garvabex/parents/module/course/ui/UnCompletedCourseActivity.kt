/*
 * Lists the courses still to be completed. initData asks the presenter for all of them.
 * onGetAllUnCompletedCourse keeps only the courses whose subjectId is in
 * Constants.ConfigConstant.courseSubjectIdFilterList and hands them to UnCompletedCourseAdapter on
 * lv_course.
 */
package com.garvabex.parents.module.course.ui

import com.garvabex.parents.AppInit
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.module.course.adapter.UnCompletedCourseAdapter
import com.garvabex.parents.module.course.contract.UnCompletedCourseContract
import com.garvabex.parents.module.course.presenter.UnCompletedCoursePresenter
import com.garvabex.parents.net.bean.response.CalendarCourse
import com.garvabex.parents.pattern.BaseMvpActivity

import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.activity_list_with_white_bg.*

import java.util.ArrayList

/**
 * 待完成的课程列表页
 */
class UnCompletedCourseActivity : BaseMvpActivity<UnCompletedCourseContract.Presenter>(),
    UnCompletedCourseContract.View {

  override fun createPresenter(): UnCompletedCourseContract.Presenter = UnCompletedCoursePresenter()

  override fun getTitleContent() = getString(R.string.title_un_completed_course)

  override fun getLayoutId() = R.layout.activity_list_with_white_bg

  override fun isDefaultLoading() = true

  override fun initView() {
    // Each item is read back as a CalendarCourse, so the adapter must hold only CalendarCourse
    // entries.
    lv_course.setOnItemClickListener { parent, view, position, id ->
      val course = lv_course.getItemAtPosition(position) as CalendarCourse
      AppInit.getWhiteList(Action { }, Action { })
    }
  }

  override fun initData() {
    mPresenter.getAllUnCompletedCourse()
  }

  override fun onGetAllUnCompletedCourse(data: List<CalendarCourse>) {
    // 只显示科目在过滤列表中的课程
    val calendarList = ArrayList<CalendarCourse>()
    // Example: with filter list [1, 3] and courses with subject ids 1, 2 and 3, the first and
    // third are kept in their original order; an empty response gives an empty adapter.
    data.forEach { if (Constants.ConfigConstant.courseSubjectIdFilterList.contains(it.subjectId)) calendarList.add(it) }
    lv_course.adapter = UnCompletedCourseAdapter(this, calendarList)
    // The view state is set after the adapter is attached, so the list is already in place when
    // the state switches.
    setViewState(2)
  }

  override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    // Every error, whatever its netType, sets the same view state that a successful load sets.
    setViewState(2)
  }
}
