/*
 * Shows a logged-in parent's course schedule: a month calendar with course days marked, cards for
 * the selected day's courses, up to two unfinished courses, and a "learning companion" banner.
 * Loading starts in checkLoginState, which asks the presenter for purchases. onGetPurchaseCourse
 * picks the screen state and then requests all courses and today's courses. Their callbacks fill
 * the calendar marks, the unfinished section and the day cards. While the fragment is resumed and
 * logged in, a timer polls the chapter being learned. onGetLearningChapter matches that chapter
 * against allCourse to drive the banner. allCourse, chapter, purchaseData and the persisted
 * newHomeWorkRecord map are shared between these callbacks and the card builders.
 */
package com.garvabex.parents.module.course.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.garvabex.calendarview.CalendarView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper.Companion.click
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.timerObservable
import com.garvabex.parents.extention.visible
import com.garvabex.parents.base.user.LoginManager
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.contract.OldCourseContract
import com.garvabex.parents.module.course.presenter.OldCoursePresenter
import com.garvabex.parents.module.main.ui.MainActivity
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CommInfo
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.ChapterEvent
import com.garvabex.parents.net.bean.event.HomeworkRecordChangeEvent
import com.garvabex.parents.net.bean.event.LoginStateEvent
import com.garvabex.parents.net.bean.event.PayCourseEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.CalendarCourse
import com.garvabex.parents.net.bean.response.Chapter
import com.garvabex.parents.net.bean.response.Course
import com.garvabex.parents.net.bean.response.ICommon
import com.garvabex.parents.net.bean.response.PoolOrderBean
import com.garvabex.parents.net.bean.response.PurchaseBean
import com.garvabex.parents.pattern.BaseActivity
import com.garvabex.parents.pattern.BaseMvpFragment
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.TimeFormatHelper
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Timer
import java.util.TimeZone
import kotlinx.android.synthetic.main.fragment_course.*
import kotlinx.android.synthetic.main.item_today_course.view.*
import kotlinx.android.synthetic.main.view_no_complete_title.view.tv_more
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

class CourseFragment : BaseMvpFragment<OldCoursePresenter>(), OldCourseContract.View {

    companion object {
        fun newInstance() = CourseFragment()
    }

    override fun createPresenter(): OldCoursePresenter {
        return OldCoursePresenter()
    }

    /**
     * Set on every poll result in onGetLearningChapter. getTodayCourseItem checks isInitialized
     * before reading it, because cards can be built before the first poll returns.
     */
    private lateinit var chapter: Chapter
    /**
     * Set by onGetAllCourse. Until then onGetLearningChapter hides the banner, since it has no
     * calendar to match the chapter against.
     */
    private lateinit var allCourse: Course
    /**
     * Last purchase list from onGetPurchaseCourse. The all-course click uses its size to choose a
     * route; while it is null that click only sends tracking with an empty JSON object.
     */
    var purchaseData: List<ICommon>? = null
    /**
     * Inflated once and reused. Each refresh calls removeAllViews on lin_today_course first, which
     * detaches this view so it can be added again.
     */
    private val todayCourseEmpty by lazy {
        View.inflate(
            context,
            R.layout.view_today_course_empty,
            null
        )
    }
    /**
     * Header for the unfinished section, reused the same way: onGetAllCourse clears
     * lin_no_complete before adding it again.
     */
    private val noCompleteTitleView by lazy {
        View.inflate(
            context,
            R.layout.view_no_complete_title,
            null
        )
    }

    /**
     * Persisted map from a unit id (as a string) to the homework ctime the parent last opened. The
     * card builder compares against it to decide the "new" badge. Writers put into the map and
     * then assign it back to this property, so the change goes through the PreferenceHelper
     * delegate.
     */
    var newHomeWorkRecord by PreferenceHelper(
        "new_homework_report_record",
        hashMapOf<String, Long>()
    )
    override fun getLayoutId() = R.layout.fragment_course
    /**
     * Period, in seconds, passed to timerObservable for polling the chapter being learned.
     */
    private var intervalTimeSeconds = 15L    //学习阶段查询间隔时间

    override fun initView(layout: View?, savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        setOnClickListener(tv_all_course)
        setOnClickListener(iv_toggle)
        setOnClickListener(arr_left)
        setOnClickListener(arr_right)
        setOnClickListener(tv_current)
        // java.util.Calendar.MONTH is zero-based and the calendar view's months are one-based,
        // hence the +1. This first check compares only the month. The select listener below also
        // compares the year.
        tv_current.visibility =
            if (calendarView.curMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) View.GONE else View.VISIBLE

        calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.garvabex.calendarview.Calendar?, isClick: Boolean) {
                // The "back to current" button stays hidden only when the selected month and year
                // both equal today's.
                tv_current.visibility =
                    if (calendar?.month == Calendar.getInstance()
                            .get(Calendar.MONTH) + 1 &&
                        calendar.year == Calendar.getInstance().get(Calendar.YEAR)
                    ) View.GONE else View.VISIBLE
                // Formats the selected day, or now if calendar is null. The title gets the
                // "yyyy.MM" pattern and the mask view gets only the two-digit month.
                val date = SimpleDateFormat("yyyy.MM").format(Date(calendar?.timeInMillis ?: System.currentTimeMillis()))
                val maskValue = SimpleDateFormat("MM").format(Date(calendar?.timeInMillis ?: System.currentTimeMillis()))
                tv_date.text = date
                calendarView.setMaskTextViewContent(maskValue)
                val timeTamp = calendar?.timeInMillis ?: System.currentTimeMillis()
                // Asks for courses from the selected day's zero hour up to the next day's zero
                // hour. The result arrives in onGetChooseDayCourse.
                mPresenter.getChooseDayCourse(
                    TimeFormatHelper.getDayZeroTimeTamp(timeTamp),
                    TimeFormatHelper.getAfterDayZeroTamp(timeTamp)
                )
            }

            // Called when a selection falls outside the bounds passed to setRange.
            override fun onCalendarOutOfRange(calendar: com.garvabex.calendarview.Calendar?) {
                ToastUtil.showToast("课程表暂时只排到这\u2fa5")
            }
        })
        var today = Calendar.getInstance()
        // From the 25th of a month on, the next month also becomes selectable. For example, on day
        // 26 of month index 11, maxMonth is 13, which wraps to month 1 of next year. On day 10 of
        // month index 2, maxMonth is 3 of this year.
        if (today.get(Calendar.DAY_OF_MONTH) < 25) {
            maxMonth = today.get(Calendar.MONTH) + 1
            maxYear = today.get(Calendar.YEAR)
        } else {
            maxMonth = today.get(Calendar.MONTH) + 2
            if (12 < maxMonth) {
                maxYear = today.get(Calendar.YEAR) + 1
                maxMonth -= 12
            } else {
                maxYear = today.get(Calendar.YEAR)
            }
        }

        // The min bounds come from the fields declared at the end of the class; their initializers
        // run at construction, before initView. maxDay 31 lets the last day of any month through.
        calendarView.setRange(minYear, minMonth, minDay, maxYear, maxMonth, maxDay)
        calendarView.scrollToCurrent()
        // The listener's flag is the opposite of isShrink, hence the negation. Updates are skipped
        // while the fragment is being removed.
        calendarView.setOnViewChangeListener {
            if (!isRemoving)
                onCalendarToggleChanged(!it)
        }
    }

    /**
     * Reloads purchases and the screen state each time the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            checkLoginState()
        }
    }

    override fun initData() {
        checkLoginState()
    }

    /**
     * Polling runs only between onResume and onPause.
     */
    override fun onResume() {
        super.onResume()
        startGetLearningChapter()
    }

    override fun onPause() {
        super.onPause()
        // clear disposes the timer subscription but leaves the CompositeDisposable usable, so the
        // next onResume can add a new one.
        compositeDisposable.clear()
    }

    /**
     * 开始定时获取正在学习的课时信息
     */
    private fun startGetLearningChapter() {
        // Logged out means no timer. In that case the banner is only reset by
        // setCurrentUserViewState.
        if (LoginManager.getInstance().isLogin())
            Timer().timerObservable(intervalTimeSeconds) {
                if (mPresenter != null) {
                    mPresenter.getLearningChapter()
                    LogUtils.e("timer get learning chapter")
                }
            }.run { compositeDisposable.add(this) }
    }


    /**
     * Any error hides the progress indicator. Only for netType 2 is the day list replaced with the
     * empty placeholder.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        if (activity is BaseActivity) (activity as BaseActivity).setProgressState(false)
        if (netType == 2) {
            lin_today_course.removeAllViews();lin_today_course.addView(todayCourseEmpty)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call at the start of initView; the @Subscribe handlers below
        // receive events until then.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Rebuilds the day list from course.calendar. Only courses whose subjectId is in
     * courseSubjectIdFilterList get a card.
     */
    override fun onGetChooseDayCourse(course: Course) {
        (activity as MainActivity).setProgressState(false)
        val todayCourseList = course.calendar
        lin_today_course.removeAllViews()
        if (todayCourseList.isEmpty()) {
            lin_today_course.addView(todayCourseEmpty)

        } else {
            //删除原有关于今日课程数据
            lin_today_course.removeAllViews()
            todayCourseList.filter { Constants.ConfigConstant.courseSubjectIdFilterList.contains(it.subjectId) }.forEach {
                lin_today_course.addView(getTodayCourseItem(it))
            }

        }
    }

    /**
     * Empty data selects state 1 (no purchase). Otherwise it selects state 2, requests every
     * course (calendar marks, unfinished list and banner source), and requests today's range for
     * the day list.
     */
    override fun onGetPurchaseCourse(data: List<ICommon>) {
        purchaseData = data
        if (data.isEmpty()) setCurrentUserViewState(1)
        else {
            setCurrentUserViewState(2)
            mPresenter.getAllCourse()
            mPresenter.getChooseDayCourse(
                TimeFormatHelper.getDayZeroTimeTamp(System.currentTimeMillis()),
                TimeFormatHelper.getAfterDayZeroTamp(System.currentTimeMillis())
            )
        }
    }

    /**
     * Called after a purchase check. It marks course days on the calendar, scrolls back to today
     * and rebuilds the unfinished section from scratch.
     */
    override fun onGetAllCourse(course: Course) {
        if (activity is BaseActivity) (activity as BaseActivity).setProgressState(false)
        allCourse = course
        addCalenderScheme(course.calendar)
        calendarView.scrollToCurrent()
        lin_no_complete.removeAllViews()
        if (course.uncompleted.isNotEmpty()) {
            lin_no_complete.addView(noCompleteTitleView)
            // The "more" link depends on the unfiltered uncompleted count, which may differ from
            // the number of cards shown below.
            if (course.uncompleted.size > 1) {
                noCompleteTitleView.tv_more.visibility = View.VISIBLE
                noCompleteTitleView.tv_more.setOnClickListener {
                    RouterEnter(activity)
                        .build("/course/uncomplete_course")
                        .push(hashMapOf<String, Any>())
                    StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE_UNDONE)
                }
            }else{
                noCompleteTitleView.tv_more.visibility = View.GONE
            }
            val unCompleteCourse = ArrayList<CalendarCourse>()
            // Keeps the first unfinished course of each allowed subject. groupBy preserves
            // encounter order, so for A(subject 1), B(1), C(2), D(3), the groups yield A, C and D.
            // Only A and C are shown, because of the index < 2 check.
            val groups =
                course.uncompleted.filter { Constants.ConfigConstant.courseSubjectIdFilterList.contains(it.subjectId) }
                    .groupBy { it.subjectId }
            groups.forEach {
                unCompleteCourse.add(it.value[0])
            }
            unCompleteCourse.forEachIndexed { index, s ->
                if (index < 2) {
                    lin_no_complete.addView(getUnCompleteCourseView(s))
                }
            }
        }
    }

    /**
     * The chapter is stored before any check, so day cards built later can mark the learning unit.
     * A chapterId of 0 means nothing is being learned and the banner is hidden.
     */
    override fun onGetLearningChapter(c: Chapter) {
        this.chapter = c
        if (c.chapterId == 0 || !this::allCourse.isInitialized) lin_live.gone()
        else {
            allCourse.calendar?.let {
                // Takes the first calendar course with the same unit, course and class ids. If
                // none matches, the banner keeps whatever state it had.
                it.firstOrNull { course -> c.unitId == course.unitId && c.courseId == course.courseId && c.classId == course.classId }
                    ?.let { course ->
                        if (checkIsShowCompany(
                                course.subjectId,
                                course.scheduledTime * 1000,
                                course.course.level
                            )
                        ) {
                            lin_live.visible()
                            tv_live_desc.text =
                                "家长伴学：${UserManager.getInstance().userInfo.nickname}正在学习L${course.course.level}第${course.unitSequence}课，快来看看吧！"
                            // The click handler is replaced on every poll, so it always routes
                            // with the latest matched chapter and course.
                            lin_live.click {
                                RouterEnter(activity)
                                    .build("/course/course_company")
                                    .push(
                                        hashMapOf(
                                            "class_id" to c.classId, "course_id" to c.courseId,
                                            "subject_id" to course.subjectId,
                                            "unit_id" to c.unitId, "referContent" to ("/main/course").replaceFirst(
                                                "/",
                                                ""
                                            )
                                        )
                                    )
                                val jsonObject = JSONObject()
                                jsonObject.put("isLearning", true)
                                jsonObject.put("entrance", "courseTop")
                                jsonObject.put("subjectId", course.subjectId)
                                jsonObject.put("levelNum", course.course.level)
                                jsonObject.put("unitNum", c.unitId)
                                StatisticsUtil.track(
                                    EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_PARENTSACCOMPANY.eventName,
                                    jsonObject
                                )
                            }
                            // Exposure tracking runs on every poll that keeps the banner shown, so
                            // it fires once per interval while the banner is visible.
                            onCompanyCourseIsShow(c.subjectId, course.course.level, c.unitId)
                        } else lin_live.gone()
                    }
            }
        }
        // Posts the chapter only when some subscriber exists. This happens whether or not the
        // banner is shown.
        if (EventBus.getDefault()
                .hasSubscriberForEvent(ChapterEvent::class.java)
        )
            EventBus.getDefault().post(ChapterEvent(chapter))

    }

    /**
     * Sends the companion-entrance exposure event. The keys are the same as those the banner click
     * sends, under a different event name.
     */
    private fun onCompanyCourseIsShow(subjectId: Int, level: Int, unitId: Int) {
        var jsonObject = JSONObject()
        jsonObject.put("isLearning", true)
        jsonObject.put("entrance", "courseTop")
        jsonObject.put("subjectId", subjectId)
        jsonObject.put("levelNum", level)
        jsonObject.put("unitNum", unitId)
        StatisticsUtil.track(
            EventParamEnum.FAMILY_COMPANIONLEARNING_ENTRANCEEXIST.eventName,
            jsonObject
        )
    }

    @Subscribe
    fun onEvent(loginStateEvent: LoginStateEvent) {
        // State 1 reloads and starts polling. Any other state reloads, which shows the logged-out
        // view, and stops polling.
        when (loginStateEvent.loginState) {
            1 ->
                {
                    checkLoginState()
                    startGetLearningChapter()
                }
            else -> {
                checkLoginState()
                compositeDisposable.clear()
            }
        }
    }

    @Subscribe
    fun onEvent(event: HomeworkRecordChangeEvent) {
        // Stores the unit's new time in the persisted map. Reassigning the property is what writes
        // it back.
        newHomeWorkRecord = newHomeWorkRecord.apply {
            put(event.unitId.toString(), event.time)
        }
        // Refetches the selected day so its cards rebuild and re-evaluate the "new" badge against
        // the updated map.
        calendarView.selectedCalendar.timeInMillis.run {
            this.let {
                mPresenter.getChooseDayCourse(
                    TimeFormatHelper.getDayZeroTimeTamp(it),
                    TimeFormatHelper.getAfterDayZeroTamp(it)
                )
            }
        }
    }

    @Subscribe
    fun onEvent(event: PayCourseEvent) {
        // Only state 1 triggers a reload of purchases, which can move the screen from state 1 to
        // state 2.
        if (event.state == 1) {
            checkLoginState()
        }
    }

    /**
     * 生成未完成课程UI
     */
    private fun getUnCompleteCourseView(unCompleteBean: CalendarCourse): View {
        // The card gets 15dp margins on the left, top and right, and none at the bottom.
        val itemView = View.inflate(context, R.layout.item_course_uncomplete, null)
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.setMargins(
            DensityHelper.dp2px(15F),
            DensityHelper.dp2px(15F),
            DensityHelper.dp2px(15F),
            0
        )
        itemView.layoutParams = layoutParams
        itemView.tv_course_module.text = "${unCompleteBean.subject.name}·${unCompleteBean.course.name}"
        itemView.tv_course_name.text = "第${unCompleteBean.unitSequence}课：${unCompleteBean.unit.name}"
        itemView.tv_course_open_time.text =
            "开课时间 ${SimpleDateFormat("MM月dd日 HH:mm").format((Date(unCompleteBean.scheduledTime * 1000)))}"
        itemView.click {
            RouterEnter(activity)
                .build("/unit/profile")
                .push(
                    hashMapOf(
                        "subject_id" to unCompleteBean.subjectId,
                        "course_id" to unCompleteBean.courseId,
                        "unit_id" to unCompleteBean.unitId,
                        "referContent" to ("/main/course").replaceFirst("/", "")
                    )
                )
            val jsonObject = JSONObject()
            jsonObject.put("subjectId", unCompleteBean.subjectId)
            jsonObject.put("levelNum", unCompleteBean.course.level)
            jsonObject.put("unitNum", unCompleteBean.unit.id)
            StatisticsUtil.track(
                EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE_UNDONE_CLICKCARD.eventName,
                jsonObject
            )
        }
        return itemView
    }


    /**
     * 今日课程ItemView
     *
     * @param todayCourse 今日课程数据实体
     */
    private fun getTodayCourseItem(todayCourse: CalendarCourse): View {
        // Builds one card for the day list. Every view lookup in this apply block targets the new
        // card, and jsonObject is per card: it is shared by the card's click handlers below.
        val inflate = View.inflate(context, R.layout.item_today_course, null).apply {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                DensityHelper.dp2px(15F),
                DensityHelper.dp2px(15F),
                DensityHelper.dp2px(15F),
                DensityHelper.dp2px(15F)
            )
            val jsonObject = JSONObject()
            this.layoutParams = layoutParams
            tv_course_module.text = "${todayCourse.subject.name}·${todayCourse.course.name}"
            tv_course_name.text = "第${todayCourse.unitSequence}课：${todayCourse.unit.name}"
            tv_course_open_time.text = "开课时间 ${SimpleDateFormat("MM月dd日 HH:mm").format(Date((todayCourse.scheduledTime) * 1000L))}"
            val courseState = tv_course_state

            /**
             * 课程状态显示    今日课程-> 待开课-> 已完课-> 未完成
             */
            val currentDay =
                (((System.currentTimeMillis() + TimeZone.getDefault().getOffset(System.currentTimeMillis())) / 1000 / 60 / 60 / 24)).toInt()//当前天数  距离历史某一天的天数
            val openDay =
                ((todayCourse.scheduledTime * 1000L + TimeZone.getDefault().getOffset(todayCourse.scheduledTime * 1000L)) / 1000 / 60 / 60 / 24).toInt()//开课天数  距离历史某一天的天数
            // Completed needs sourceType "log", a non-zero chapter total, and every chapter done.
            // A total of 0 never counts as complete.
            val isComplete =
                ( "log" == todayCourse.sourceType) &&
                todayCourse.totalChapter != 0 && (todayCourse.totalChapter == todayCourse.completeChapter)
            //判断是否已完课
            val who = when {
                //开课时间为今日
                currentDay == openDay -> 1
                !todayCourse.opened -> 2
                isComplete -> 3
                else -> 4
            }
            when (who) {
                //开课时间为今日
                1 -> {
                    courseState.text = "今日有课"
                    courseState.setTextColor(Color.parseColor("#FF6400"))
                    courseState.setBackgroundResource(R.drawable.course_state_today_course)
                    // courseStatus stays in jsonObject and goes out with every later click tracked
                    // from this card.
                    jsonObject.put("courseStatus", "today")
                }
                //待开课
                2 -> {
                    courseState.text = "待开课"
                    courseState.setTextColor(Color.parseColor("#6EC016"))
                    courseState.setBackgroundResource(R.drawable.course_state_not_open)
                    jsonObject.put("courseStatus", "notStarted")
                }
                //已完课
                3 -> {
                    courseState.text = "已完课"
                    courseState.setTextColor(Color.parseColor("#FFB639"))
                    courseState.setBackgroundResource(R.drawable.course_state_complete)
                    jsonObject.put("courseStatus", "completed")
                }
                //未完成
                4 -> {
                    courseState.text = "未完成"
                    courseState.setTextColor(Color.parseColor("#609AFB"))
                    courseState.setBackgroundResource(R.drawable.course_state_uncomplete)
                    jsonObject.put("courseStatus", "unDone")
                }
            }
            val companyAnim = this.findViewById<LottieAnimationView>(R.id.company_anim)
            val companyLearningText = this.findViewById<LinearLayout>(R.id.companyLearningText)
            // Computed once per card and used both for the bottom-bar visibility and for the
            // companion entry.
            val showCompany = checkIsShowCompany(
                todayCourse.subjectId,
                todayCourse.scheduledTime * 1000L,
                todayCourse.course.level
            )
            // The bottom area is only configured when homeWork is present; otherwise the layout's
            // own visibility applies.
            todayCourse.homeWork?.let {
                //没有课件资料和课程报告时底部按钮布局全部隐藏
                if ((todayCourse.unit.pdf.isNullOrEmpty() && it.homeworkTotalCount <= 0 && !showCompany)) {
                    this.findViewById<View>(R.id.lin_bottom_group).visibility = View.GONE
                    this.findViewById<View>(R.id.line1).visibility = View.GONE
                } else {
                    this.findViewById<View>(R.id.lin_bottom_group).visibility = View.VISIBLE
                    this.findViewById<View>(R.id.line1).visibility = View.VISIBLE
                }
                this.findViewById<View>(R.id.tv_pdf).visibility =
                    if (todayCourse.unit.pdf.isNullOrEmpty()) View.GONE else View.VISIBLE
                this.findViewById<View>(R.id.line2).visibility =
                    if (todayCourse.unit.pdf.isNullOrEmpty()) View.GONE else View.VISIBLE

                if (it.homeworkTotalCount > 0) {
                    //new 标签显示逻辑 最近一周内课程报告数据变更 已查看后不显示
                    val isShowNewFlag =
                        if (System.currentTimeMillis() - (it.ctime + (24 * 60 * 60 * 1000 * 7)) < 0) {
                            if (newHomeWorkRecord.containsKey(todayCourse.unitId.toString())) {
                                newHomeWorkRecord[todayCourse.unitId.toString()]!! - it.ctime < 0
                            } else {
                                true
                            }
                        } else {
                            false
                        }
                    this.findViewById<View>(R.id.iv_new).visibility =
                        if (isShowNewFlag) View.VISIBLE else View.GONE
                    this.findViewById<View>(R.id.rel_report).visibility = View.VISIBLE
                    this.findViewById<View>(R.id.line3).visibility = View.VISIBLE
                } else {
                    this.findViewById<View>(R.id.rel_report).visibility = View.GONE
                    this.findViewById<View>(R.id.line3).visibility = View.GONE
                }
                if (showCompany) {
                    companyLearningText.visibility = View.VISIBLE
                    //判断正在学习的课时是否和当前课程 id相同
                    companyAnim.visibility = View.GONE
                    // Both sides use unitId. The animation also needs the course to be opened, so
                    // an unopened course being learned shows only the text.
                    val isLearning = this@CourseFragment::chapter.isInitialized && this@CourseFragment.chapter.unitId == todayCourse.unitId
                    //课程状态已开课，且正在学习当前课程时显示动画
                    if (todayCourse.opened && isLearning) {
                        companyAnim.visibility = View.VISIBLE
                    }

                } else {
                    companyAnim.visibility = View.GONE
                    companyLearningText.visibility = View.GONE
                }
            }
            val bottomGroup = this.findViewById<LinearLayout>(R.id.lin_bottom_group)
            // Every child of the bottom bar gets a handler that dispatches on its id. Children
            // whose id matches no branch do nothing on click.
            for (i in 0 until bottomGroup.childCount) {
                val childAt = bottomGroup.getChildAt(i)
                childAt.click {
                    when (childAt.id) {
                        R.id.rel_report -> {
                            val hasRead = newHomeWorkRecord
                            todayCourse.homeWork?.let {
                                // Records this ctime as read and hides the badge at once, before
                                // any route is opened.
                                hasRead[todayCourse.unitId.toString()] = it.ctime
                                newHomeWorkRecord = hasRead
                                this.findViewById<View>(R.id.iv_new).visibility = View.GONE
                                // With more than one homework, the report list page opens.
                                // Otherwise the single report URL opens in the web page, with
                                // share and statistic params.
                                if (it.homeworkTotalCount > 1) {
                                    RouterEnter(activity).build("/course/course_report").push(hashMapOf(
                                                    "subject_id" to todayCourse.subjectId,
                                                    "course_id" to todayCourse.courseId,
                                                    "unit_id" to todayCourse.unitId))
                                } else {
                                    val json = JSONObject()
                                    json.put("class_id", todayCourse.classId)
                                    json.put("unit_id", todayCourse.unitId)
                                    json.put("subject_id", todayCourse.subjectId)
                                    json.put("course_id", todayCourse.courseId)
                                    val commInfo =
                                        WebModelInfo(it.url, json.toString())
                                    commInfo.referer_url = "/unit/profile".replaceFirst("/","")
                                    RouterEnter(activity).build("/web/details").push(
                                        hashMapOf("commonParams" to WebCommonParam(it.url, true , false , getString(
                                                                    R.string.course_report_title)
                                            ),
                                            "shareParams" to WebShareParams(R.mipmap.share_report, it.url),
                                            "statisticParams" to WebStatisticParams(commInfo as CommInfo, EventParamEnum.FAMILY_H5_CLICK_SHARE)
                                        )
                                    )
                                }
                            }
                            StatisticsUtil.track(
                                EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_CLASSREPORT.eventName,
                                jsonObject
                            )
                        }
                        R.id.tv_pdf -> {
                            // The same delegated pdf URL is opened and shared.
                            var pdfUrl = WebPageHelper.pdfUrlDelegate(todayCourse.unit.pdf)
                            val title = getString(R.string.course_pdf_title)
                            RouterEnter(activity)
                                .build("/web/details")
                                .push(
                                    hashMapOf(
                                        "commonParams" to WebCommonParam(pdfUrl, false,
                                            false , title),
                                        "shareParams" to WebShareParams(
                                            R.mipmap.share_learning,
                                            WebPageHelper.pdfUrlDelegate(todayCourse.unit.pdf),
                                            title)
                                    )
                                )
                            StatisticsUtil.track(
                                EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_CHECKNOTES.eventName,
                                jsonObject
                            )
                        }
                        R.id.companyLearningText -> {
                            RouterEnter(activity)
                                .build("/course/course_company")
                                .push(
                                    hashMapOf(
                                        "class_id" to todayCourse.classId, "course_id" to todayCourse.courseId,
                                        "subject_id" to todayCourse.subjectId,
                                        "unit_id" to todayCourse.unitId, "referContent" to ("/main/course").replaceFirst(
                                            "/",
                                            ""
                                        )
                                    )
                                )
                            // These keys are added to the card's shared jsonObject. Later report
                            // or pdf clicks on the same card send them too.
                            jsonObject.put("entrance", "courseCard")
                            jsonObject.put("subjectId", todayCourse.subjectId)
                            jsonObject.put("levelNum", todayCourse.course.level)
                            jsonObject.put("unitNum", todayCourse.unitId)
                            jsonObject.put("isLearning", showCompany)
                            StatisticsUtil.track(
                                EventParamEnum.FAMILY_CLICK_PAGE_MINE_COURSE_PARENTSACCOMPANY.eventName,
                                jsonObject
                            )
                        }
                    }
                }
            }
            // A tap anywhere else on the card opens the unit profile.
            click {
                RouterEnter(activity)
                    .build("/unit/profile")
                    .push(
                        hashMapOf(
                            "subject_id" to todayCourse.subjectId,
                            "course_id" to todayCourse.courseId,
                            "unit_id" to todayCourse.unitId,
                            "referContent" to ("/main/course").replaceFirst("/", "")
                        )
                    )
            }
        }
        return inflate
    }


    /**
     * 家长伴学是否显示
     */
    private fun checkIsShowCompany(subjectId: Int, openTime: Long, courseLevel: Int): Boolean {
        // True when any config entry matches the subject and has minLevel at or below the course
        // level. openTime, in milliseconds, must also lie between the entry's showTime, parsed as
        // local midnight, and the zero hour after today. A null config list gives false through ==
        // true.
        return CustomApplication.appConfig.learningSupport
            ?.any {
                subjectId == it.subjectId &&
                        courseLevel >= it.minLevel &&
                        openTime >= SimpleDateFormat("yyyy-MM-dd").parse(it.showTime).time &&
                        openTime <= TimeFormatHelper.getAfterDayZeroTamp(System.currentTimeMillis())
            } == true
    }


    /**
     * 验证是否有付费课程 无付费课程时显示空页面
     */
    private fun checkLoginState() {
        // Logged out goes straight to state 0. Otherwise the purchase request drives the next
        // state through onGetPurchaseCourse.
        if (!LoginManager.getInstance().isLogin()) setCurrentUserViewState(0)
        else {
            // hasLoadData is true only after state 2 was shown, so the progress indicator appears
            // on the first load or after a state 0 or 1 screen.
            if (!hasLoadData)
            (activity as? BaseActivity)?.let { it.setProgressState(true) }
            mPresenter.getPurchaseCourse()
        }
    }

    /**
     * 判断当前用户为未登录 购买课程  未购买课程
     * @param type 0 未登录 1 未购买课程 2 购买课程
     */
    private fun setCurrentUserViewState(type: Int) {
        // Each call resets first: the calendar collapses and is hidden along with the all-course
        // link, so every state starts from the same layout.
        calendarLayout.shrink()
        onCalendarToggleChanged(true)
        tv_all_course.visibility = View.GONE
        calendarLayout.visibility = View.GONE
        // The banner survives only in state 2, and only if a poll had already shown it.
        if (type != 2 || lin_live.visibility != View.VISIBLE) lin_live.gone()
        when (type) {
            0 -> {
                hasLoadData = false
                lin_un_login.visibility = View.VISIBLE
                lin_no_course_data.visibility = View.GONE
                btn_login.click {
                    //注册或登录

                    RouterEnter(activity)
                        .build("/app/login_dialog")
                        .push(null)
                }
                if (activity is BaseActivity) (activity as BaseActivity).setProgressState(false)
            }
            1 -> {
                hasLoadData = false
                lin_un_login.visibility = View.GONE
                lin_no_course_data.visibility = View.VISIBLE
                btn_course_details.click {
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_UNDERSTAND_COURSE_BUY)
                    // The statistic info and the opened page both use refer "main/course"; the
                    // first from replaceFirst, the second written literally.
                    val commInfo = WebModelInfo("${Constants.ConfigConstant.URL_GOODS_DETAILS}?refer=${"/main/course".replaceFirst("/","")}")
                    commInfo.referer_url = "/main/course".replaceFirst("/","")
                    RouterEnter(activity).build("/web/details").push(
                        hashMapOf("commonParams" to WebCommonParam(
                                    "${Constants.ConfigConstant.URL_GOODS_DETAILS}?refer=main/course"
                                ),
                            "statisticParams" to WebStatisticParams(commInfo as CommInfo, EventParamEnum.FAMILY_ORDER_COMMODITYDETAILS_PAGEONLOAD)))
                }
                if (activity is BaseActivity) (activity as BaseActivity).setProgressState(false)
            }
            2 -> {
                // The only state that sets hasLoadData and shows the calendar and the all-course
                // link.
                hasLoadData = true
                lin_un_login.visibility = View.GONE
                lin_no_course_data.visibility = View.GONE
                calendarLayout.visibility = View.VISIBLE
                tv_all_course.visibility = View.VISIBLE
            }
        }
    }

    /**
     * One click dispatcher shared by the views registered in initView, chosen by identity.
     */
    fun setOnClickListener(view: View) {
        view.click {
            when (view) {
                tv_all_course -> {
                    val jsonObject = JSONObject()
                    purchaseData?.let {
                        // A single purchase routes by its type: a PurchaseBean opens its subject
                        // course list, and a PoolOrderBean opens the all-course list. Any other
                        // count opens the all-course list. "single" records which case ran.
                        if (it.size == 1) {
                            it[0].let { common ->
                                when (common) {
                                    is PurchaseBean -> RouterEnter(activity)
                                        .build("/subject/courses")
                                        .push(
                                            hashMapOf(
                                                "title" to common.name, "subject_id" to common.id
                                            )
                                        )
                                    is PoolOrderBean -> RouterEnter(activity)
                                        .build("/course/all_course")
                                        .push(hashMapOf("allCourseList" to it))
                                }
                            }
                            jsonObject.put("single", true)
                        } else {
                            RouterEnter(activity)
                                .build("/course/all_course")
                                .push(hashMapOf("allCourseList" to it))
                            jsonObject.put("single", false)
                        }
                    }
                    StatisticsUtil.track(
                        EventParamEnum.FAMILY_ENTER_PAGE_MINE_COURSE_ALLCOURSE.eventName,
                        jsonObject
                    )
                }
                iv_toggle -> {
                    if (calendarLayout.isExpand) {
                        calendarLayout.shrink()
                        onCalendarToggleChanged(true)
                    } else {
                        calendarLayout.expand()
                        onCalendarToggleChanged(false)
                    }
                }
                arr_left -> {
                    val selectedCalendar = calendarView.selectedCalendar
                    // Moves back only while the selected month is after minYear/minMonth. At that
                    // month itself, the toast is shown instead.
                    if (selectedCalendar.year > minYear || (selectedCalendar.year == minYear && selectedCalendar.month > minMonth)) {
                        calendarView.scrollToPre(true)
                    } else {
                        ToastUtil.showToast("课程表暂时只排到这\u2fa5")
                    }
                }
                arr_right -> {
                    val selectedCalendar = calendarView.selectedCalendar
                    // Moves forward only while the selected month is before the maxYear/maxMonth
                    // computed in initView.
                    if (selectedCalendar.year < maxYear || (selectedCalendar.year == maxYear && selectedCalendar.month < maxMonth)) {
                        calendarView.scrollToNext(true)
                    } else {
                        ToastUtil.showToast("课程表暂时只排到这\u2fa5")
                    }
                }
                tv_current -> {
                    calendarView.scrollToCurrent()
                }
            }
        }
    }

    /**
     * Shrunk shows the top view and the expand icon. Expanded shows the year header and the shrink
     * icon.
     */
    fun onCalendarToggleChanged(isShrink: Boolean) {
        if (isShrink) {
            iv_toggle?.setImageResource(R.mipmap.calender_expand)
            lin_top_view?.visibility = View.VISIBLE
            lin_calender_year?.visibility = View.GONE
        } else {
            iv_toggle?.setImageResource(R.mipmap.calender_shrink)
            lin_top_view?.visibility = View.GONE
            lin_calender_year?.visibility = View.VISIBLE
        }
    }

    /**
     * Lower bound of the calendar range, also read by the left arrow.
     */
    val minYear = 2017
    val minMonth = 8
    private var minDay = 1

    /**
     * Upper bound, computed in initView and read by the right arrow. maxMonth stays 0 until then.
     */
    var maxMonth = 0
    var maxYear = 2017
    private var maxDay = 31

    /**
     * Holds the polling subscription. It is filled in startGetLearningChapter and cleared on pause
     * or logout.
     */
    private val compositeDisposable by lazy { CompositeDisposable() }

    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int
    ): com.garvabex.calendarview.Calendar {
        val calendar = com.garvabex.calendarview.Calendar()
        calendar.year = year
        // Converts java.util's zero-based month to the calendar view's one-based month.
        calendar.month = month + 1
        calendar.day = day
        return calendar
    }

    /**
     * One mark per local date: courses on the same day produce the same toString key, so they
     * collapse into one entry.
     */
    private fun addCalenderScheme(schemeList: List<CalendarCourse>) {
        val map = HashMap<String, com.garvabex.calendarview.Calendar>()
        schemeList.forEach {
            val calNow = java.util.Calendar.getInstance()
            // scheduledTime is in seconds, converted to milliseconds before reading the local
            // year, month and day.
            calNow.time = Date((it.scheduledTime * 1000))
            val calendar = getSchemeCalendar(
                calNow.get(java.util.Calendar.YEAR), calNow
                    .get(java.util.Calendar.MONTH), calNow.get(java.util.Calendar.DAY_OF_MONTH)
            )
            map[calendar.toString()] = getSchemeCalendar(
                calNow.get(java.util.Calendar.YEAR), calNow
                    .get(java.util.Calendar.MONTH), calNow.get(java.util.Calendar.DAY_OF_MONTH)
            )
        }

        calendarView.setSchemeDate(map)
    }
}
