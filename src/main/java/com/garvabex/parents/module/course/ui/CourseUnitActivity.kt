/*
 * Shows the units and the teacher for the course and subject held in courseId and subjectId.
 * initData asks the presenter for the course content and for the teacher info, and each answer
 * comes back through its own callback. The content callback stores classId and fills lv_unit. The
 * teacher callback loads the avatar into the title-bar header view and decides whether to show the
 * new-teacher banner. classId, set only by the content callback, feeds the tracking events and the
 * teacher WeChat URLs. A nickname-to-id map kept through PreferenceHelper remembers which teachers
 * have already been seen.
 */
package com.garvabex.parents.module.course.ui

import android.util.Log
import android.view.View
import android.widget.ImageView

import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.AppInit
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.adapter.UnitListAdapter
import com.garvabex.parents.module.course.contract.CourseUnitContract
import com.garvabex.parents.module.course.presenter.CourseUntPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.net.bean.response.CourseContent
import com.garvabex.parents.net.bean.response.TeacherBean
import com.garvabex.parents.net.bean.response.UnitBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil

import io.reactivex.functions.Action

import kotlinx.android.synthetic.main.activity_course_unit.*

import java.util.HashMap

/**
 * 课程单元
 */
class CourseUnitActivity : BaseMvpActivity<CourseUnitContract.Presenter>(),
    CourseUnitContract.View {
  var courseId: Int = 0
  var subjectId: Int = 0
  var courseName: String = ""
  override fun getTitleContent() = courseName
  /**
   * Reading returns the stored map and assigning stores it, with an empty HashMap as the default;
   * keys are teacher nicknames and values are teacher ids.
   */
  private var teacherIdMap: HashMap<String, Int> by PreferenceHelper("add_teacher_view_show_flag", HashMap())

  /**标题栏右侧的老师头像视图*/
  private val rightView: View by lazy {
    View.inflate(this, R.layout.view_course_unit_right_head, null)
  }
  private var classId: Int = 0

  override fun initView() {
    // This tracks whatever classId holds at this point, which stays 0 until onGetCourseUnitInfo
    // has run.
    StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_UNIT, CourseModelInfo(courseId, subjectId, class_id = classId))

    //添加标题栏上的老师头像
    addTitleRightView(rightView, {
      Log.e("madexiang", "2")
      // With classId 12, this gives URL_TEACHER_WX followed by ?classId=12.
      val url = Constants.ConfigConstant.URL_TEACHER_WX + "?classId=$classId"
      UrlStepRouter.pageStep(RouterEnter(this).build(url), url, HashMap())//老师微信
      StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_TEACHER_PHOTO, CourseModelInfo(courseId, subjectId, class_id = classId))
    }, 20)

    lv_unit.setOnItemClickListener { parent, view, position, id ->
      val unit = lv_unit.getItemAtPosition(position) as UnitBean
      // A locked unit only gets a toast and nothing else happens.
      if (unit.locked) {
        var msg: String = getString(R.string.course_unit_un_open_hint)
        ToastUtil.showToast(msg)
      } else {
        AppInit.getWhiteList(Action { }, Action { })
      }
    }
  }

  override fun initData() {
    mPresenter.getCourseContent(subjectId, courseId)
    mPresenter.getTeacherInfo(subjectId, courseId)
  }

  override fun createPresenter() = CourseUntPresenter()
  override fun getLayoutId() = R.layout.activity_course_unit

  override fun isDefaultLoading() = true

  override fun onGetCourseUnitInfo(courseDetails: CourseContent) {
    setViewState(2)
    classId = courseDetails.classId
    lv_unit.adapter = UnitListAdapter(this, courseDetails.units)

  }

  override fun onGetTeacherInfo(teacherInfo: TeacherBean) {
    // rightView is the same lazily inflated header that initView added to the title bar, so the
    // avatar shows up there.
    val teacherHeadIV = rightView.findViewById<ImageView>(R.id.iv_head)
    HtGlide.loadCircleImage(this, teacherHeadIV, teacherInfo.avatar, R.mipmap.default_head)
    //新增加老师 显示老师item逻辑
    checkCurrentTeacherIsNew(teacherInfo)
  }

  override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
    // Only netType 1 changes the view state; other error types leave it as it is.
    if (netType == 1) {
      setViewState(2)
    }
  }

  /**
   * Shows the banner unless the nickname is already a key and its stored id matches.
   * Both checks apply to the same entry.
   */
  private fun checkCurrentTeacherIsNew(teacherBean: TeacherBean) {
    val tempTeacherMap: HashMap<String, Int> = teacherIdMap
    // Example: with stored {A=5}, teacher A with id 5 hides the banner and A with id 7 shows it,
    // and the write below then records 7, so A with id 7 is hidden on the next call.
    if (tempTeacherMap.containsKey(teacherBean.nickname) and (tempTeacherMap[teacherBean.nickname] == teacherBean
            .id)) {
      //老师姓名 和老师id都相同 说明老师相同 已出现过不用显示新增加老师集合

      lin_add_teacher_view.visibility = View.GONE
    } else {
      lin_add_teacher_view.visibility = View.VISIBLE
      val hintStr = getString(R.string.hint_add_teacher)
      tv_add_teacher_desc.text = String.format(hintStr, teacherBean.nickname)
      DealDoubleClickHelper.click(btn_add_teacher) {
        Log.e("madexiang", "3")
        val url = Constants.ConfigConstant.URL_TEACHER_WX + "?classId=$classId"
        UrlStepRouter.pageStep(RouterEnter(this).build(url), url, HashMap())//微信二维码
      }
    }
    // The map is updated in both branches, so a nickname and id pair that has been seen once hides
    // the banner on later calls.
    tempTeacherMap[teacherBean.nickname] = teacherBean.id
    // Assigning through the delegated property is what passes the updated map to PreferenceHelper
    // to be stored.
    teacherIdMap = tempTeacherMap
  }
}
