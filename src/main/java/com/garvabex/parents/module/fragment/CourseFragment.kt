/*
 * Shows a parent's course screen as one of three panels: a logged-out prompt, a no-purchase
 * prompt, or a scrolling view of purchased and recent courses. Loading starts in checkLoginState
 * when the fragment becomes visible with a view, after its activity is created while visible, or
 * on a login event. Without a token it shows the logged-out panel; otherwise it asks the presenter
 * for purchases and recent courses. The presenter answers through onGetPurchaseCourse and
 * onGetRecentlyCourse, which fill two LinearLayouts with inflated rows. checkCurrentState owns
 * panel visibility and turns off the progress indicator that initData turned on.
 */
package com.garvabex.parents.module.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.response.PurchaseBean
import com.garvabex.parents.bean.response.TodayCourseBean
import com.garvabex.parents.dialog.LoginDialog
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.module.course.ui.CourseDetailsActivity
import com.garvabex.parents.module.activity.course.CourseLevelActivity
import com.garvabex.parents.module.contract.CourseContract
import com.garvabex.parents.module.presenter.CoursePresenter
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.utils.DealDoubleClickUtils
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.ToastUtil
import kotlinx.android.synthetic.main.fragment_course.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.internals.AnkoInternals
import java.text.SimpleDateFormat
import java.util.Date

class CourseFragment : BaseMvpFragment<CourseContract.View, CoursePresenter>(), CourseContract.View {
    override fun createPresenter(): CoursePresenter {
        return CoursePresenter()
    }

    /**
     * Registers here and unregisters only in onDestroy, so the subscription spans from view setup
     * to fragment destruction.
     */
    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
    }

    /**
     * Progress stays on until checkCurrentState or onNetError clears it; the host must be a
     * BaseActivity or this cast throws ClassCastException.
     */
    override fun initData() {
        (activity as BaseActivity).setProgressState(true)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_course
    }

    /**
     * A null or empty token shows the logged-out panel; otherwise both requests are sent back to
     * back, and their callbacks may arrive in either order.
     */
    private fun checkLoginState() {
        if (CustomApplication.getToken().isNullOrEmpty()) {
            checkCurrentState(0)
        } else {
            mPresenter.getPurchaseCourse()
            mPresenter.getRecentCourse()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The view check skips loading when the hint arrives before the view exists;
        // onActivityCreated then loads instead, because the hint is already true.
        if (isVisibleToUser && view != null) checkLoginState()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (userVisibleHint) checkLoginState()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Both non-empty branches render the same list, and only the header text differs. If any item
     * has today set, the header is the today title; otherwise it is the recently-opened title.
     */
    override fun onGetRecentlyCourse(course: List<TodayCourseBean>) {
        if (course.isEmpty()) {
            no_today_course.visibility = View.VISIBLE
            lin_today_course.visibility = View.GONE
            tv_today_course.text = "今日课程"
        } else {
            if (course.any { it.today }) {
                no_today_course.visibility = View.GONE
                lin_today_course.visibility = View.VISIBLE
                setTodayCourseData(course, false)
                tv_today_course.text = "今日课程"
            } else {
                //最近已开课
                no_today_course.visibility = View.GONE
                lin_today_course.visibility = View.VISIBLE
                setTodayCourseData(course, false)
                tv_today_course.text = "最新已开课程"
            }
        }
    }

    /**
     * An empty list shows the no-purchase panel. Otherwise only entries with id 1 or 2 become
     * rows: ids [1, 3, 2] give two rows, while ids [3] show the scroll view with no purchase rows.
     */
    override fun onGetPurchaseCourse(course: List<PurchaseBean>) {
        if (course.isEmpty()) checkCurrentState(1)
        else {
            checkCurrentState(2)
            // Clears earlier rows, because every visibility change or login event reloads and
            // would otherwise append duplicates.
            lin_purchase_course.removeAllViews()
            course
                    .filter { it.id == 1 || it.id == 2 }
                    .forEach {
                        lin_purchase_course.addView(getPurchaseItemView(it))
                    }
        }
    }

    /**
     * Only stops the progress indicator, so the panels keep whatever state they had before the
     * failed request.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int) {
        (activity as BaseActivity).setProgressState(false)
    }


    /**
     * Type 0 means logged out, 1 means no purchases and 2 means content; any other value only
     * stops progress. Click handlers are set again on every call.
     */
    private fun checkCurrentState(type: Int) {
        (activity as BaseActivity).setProgressState(false)
        when (type) {
            0 -> {
                lin_un_login.visibility = View.VISIBLE
                lin_no_course_data.visibility = View.GONE
                scroll_view.visibility = View.GONE
                DealDoubleClickUtils.click(btn_login) { LoginDialog(context).show() }
            }
            1 -> {
                lin_un_login.visibility = View.GONE
                lin_no_course_data.visibility = View.VISIBLE
                scroll_view.visibility = View.GONE
                DealDoubleClickUtils.click(btn_course_details) {
                    //微信
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_UNDERSTAND_COURSE_BUY)
                    WXManager.launchMiniProgram("")
                }
            }
            2 -> {
                lin_un_login.visibility = View.GONE
                lin_no_course_data.visibility = View.GONE
                scroll_view.visibility = View.VISIBLE
            }
        }
    }


    //展示最新开课待办课程
    private fun setTodayCourseData(courseData: List<TodayCourseBean>, isShowAll: Boolean) {
        // In collapsed mode at most two rows appear. With 5 items, the first 2 are shown plus a
        // more view, and clicking it rebuilds the list with all 5 and no more view. With exactly 2
        // items, both are shown and no more view is added.
        lin_today_course.removeAllViews()
        if (!isShowAll) {
            // Clamping the end index to the list size keeps a one-item list from throwing
            // IndexOutOfBoundsException.
            courseData.subList(0, if (courseData.size >= 2) 2 else courseData.size).forEach {
                lin_today_course.addView(getTodayCourseItemView(it))
            }
            if (courseData.size > 2) {
                val inflate = View.inflate(context, R.layout.view_more_text, null)
                DealDoubleClickUtils.click(inflate) {
                    //更多
                    setTodayCourseData(courseData, true)
                }
                lin_today_course.addView(inflate)
            }
        } else {
            courseData.forEach {
                lin_today_course.addView(getTodayCourseItemView(it))
            }
        }
    }

    //获取每节课
    private fun getTodayCourseItemView(todayCourse: TodayCourseBean): View {
        // Each row gets match-parent width with 15dp side margins and 8dp top and bottom margins,
        // converted to pixels.
        val inflate = View.inflate(context, R.layout.course_item, null)
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = DensityHelper.dp2px(8.0F)
        val horizontalMargin = DensityHelper.dp2px(15.0F)
        params.setMargins(horizontalMargin, margin, horizontalMargin, margin)
        inflate.layoutParams = params
        inflate.findViewById<TextView>(R.id.tv_course_type).text = todayCourse.courseName
        inflate.findViewById<TextView>(R.id.tv_course_name).text = todayCourse.name
        // scheduledTime is read as epoch milliseconds and formatted as month, day, hour and minute
        // in the device's default time zone.
        inflate.findViewById<TextView>(R.id.tv_course_open_time).text = "${SimpleDateFormat("MM月dd日 HH:mm")
                .format(Date(todayCourse.scheduledTime))}"
        // The opened flag decides the label, its color and the click behavior set below.
        inflate.findViewById<TextView>(R.id.tv_course_state).run {
            text = if (todayCourse.opened) "查看课程" else "未开课"
            val color = if (todayCourse.opened) R.color.color_FF8134 else R.color.color_999999
            setTextColor(ContextCompat.getColor(context, color))
        }
        DealDoubleClickUtils.click(inflate) {
            // An opened course starts CourseDetailsActivity with its subject, course and unit ids
            // plus a refer_key extra; an unopened course only shows a toast.
            if (todayCourse.opened) AnkoInternals.internalStartActivity(
                    context,
                    CourseDetailsActivity::class.java,
                    arrayOf(
                            "subjectId" to todayCourse.subjectId,
                            "courseId" to todayCourse.courseId,
                            "unitId" to todayCourse.unitId,
                            "refer_key" to "main/course"))
            else ToastUtil.showToast(getString(R.string.course_unit_un_open_hint))
        }
        return inflate
    }


    //展示已经默认购买的课程
    private fun getPurchaseItemView(purchaseBean: PurchaseBean): View {
        // Uses the same margins as the today rows, so both lists line up.
        val inflate = View.inflate(context, R.layout.course_item2, null)
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        val margin = DensityHelper.dp2px(8.0F)
        val horizontalMargin = DensityHelper.dp2px(15.0F)
        params.setMargins(horizontalMargin, margin, horizontalMargin, margin)
        inflate.layoutParams = params
        inflate.findViewById<TextView>(R.id.tv_course_name).text = purchaseBean.name
        inflate.findViewById<TextView>(R.id.tv_course_desc).text = purchaseBean.description
        // Teacher name, tips and avatar are filled only when teacherInfo is non-null; otherwise
        // those views keep their inflated defaults. A failed avatar load falls back to the
        // placeholder image.
        purchaseBean.teacherInfo?.also {
            inflate.findViewById<TextView>(R.id.tv_teacher_name).text = it.name
            inflate.findViewById<TextView>(R.id.tv_teacher_desc).text = it.tips
            GlideApp.with(context)
                    .load(checkHttps(it.img))
                    .placeholder(R.mipmap.yuhang)
                    .error(R.mipmap.yuhang)
                    .into(inflate.findViewById<ImageView>(R.id.ivAvatar))
        }
        // The course icon URL passes through checkHttps before loading, and the default icon is
        // shown while it loads and if it fails.
        GlideApp.with(context)
                .load(checkHttps(purchaseBean.icon))
                .placeholder(R.mipmap.course_icon_default)
                .error(R.mipmap.course_icon_default)
                .into(inflate.findViewById<ImageView>(R.id.iv_course_type))
        // A click opens CourseLevelActivity, passing the course name as the title and the purchase
        // id as subjectId.
        DealDoubleClickUtils.click(inflate) {
            AnkoInternals.internalStartActivity(
                    context,
                    CourseLevelActivity::class.java,
                    arrayOf(
                            "course_title" to purchaseBean.name,
                            "subjectId" to purchaseBean.id))
        }
        return inflate
    }

    /**
     * With the default thread mode the event is handled on the posting thread. A loginState of 1
     * reloads, and any other value shows the logged-out panel without a request.
     */
    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        Log.e("eventBus", "CourseFragment" + loginStateEvent.loginState)
        if (loginStateEvent.loginState == 1) checkLoginState() else checkCurrentState(0)
    }
}
