/*
 * Shows a course calendar: a calendar view that marks the days of the shown month that have a
 * course, and below it a list of cards for the courses of the selected day. Listeners on the
 * calendar ask the view model for a day's or a month's courses. The observed LiveData results come
 * back through onGetCourseInDay and onGetCourseInMonth, which rebuild the card list or the day
 * marks. lastDayStartTime and lastDayEndTime remember the last day requested and are cleared on
 * every month change. initView registers with EventBus and onDestroy unregisters, and in between a
 * homework record event updates the stored record map and reloads the selected day.
 */
package com.garvabex.parents.module.course.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.garvabex.calendarview.CalendarView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.extention.dp2px
import com.garvabex.parents.base.user.PreferenceHelper
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.databinding.ActivityCalendarBinding
import com.garvabex.parents.module.course.viewmodel.CalendarViewModel
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.HomeworkRecordChangeEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.mvvm.BaseMvvmActivity
import com.garvabex.parents.pattern.TitleView
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.utils.TimeFormatHelper
import kotlinx.android.synthetic.main.activity_calendar.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class CalendarActivity : BaseMvvmActivity<ActivityCalendarBinding, CalendarViewModel>() {
    /**
     * Start and end of the day window last sent to getCourseInDay; 0 means no day has been
     * requested since the last month change, so the next selection always fetches.
     */
    private var lastDayStartTime = 0L
    private var lastDayEndTime = 0L

    //当前课表显示的最大月份
    private var maxMonth = 0
    lateinit var subjectGroupBeans: Serializable

    /**
     * A single placeholder view shared by every empty result; each caller runs removeAllViews
     * first, which detaches it so it can be added to lin_today_course again, since a view can have
     * only one parent.
     */
    private val todayCourseEmpty by lazy {
        View.inflate(
            CustomApplication.context,
            R.layout.item_today_course_empty,
            null
        )
    }

    /**
     * Unit id (as a string) mapped to a time, held through the PreferenceHelper delegate under
     * "new_homework_report_record"; onEvent writes it and getTodayCourseItem reads it to decide
     * the "new" homework mark.
     */
    internal var newHomeWorkRecord: HashMap<String, Long> by PreferenceHelper(
        "new_homework_report_record",
        hashMapOf<String, Long>()
    )

    /**
     * Lower bound of the calendar range passed to setRange in initView, together with day 1.
     */
    internal val minYear = 2017
    internal val minMonth = 8
    /**
     * Overwritten in initView from today's date before setRange uses it.
     */
    private var maxYear: Int = 2017

    /**
     * Wiring order matters: listeners and observers are attached before setRange and
     * scrollToCurrent, so the first month and day changes caused by scrolling reach them.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        //日历展开收缩切换
        setOnClickListener(iv_toggle)

        //上个月按钮点击
        setOnClickListener(arr_left)

        //下个月按钮点击
        setOnClickListener(arr_right)

        //回到当前月按钮点击
        setOnClickListener(tv_current)

        //设置回到当前月按钮状态
        mBinding.tvCurrent.visibility =
            if (calendarView.curMonth == Calendar.getInstance().get(Calendar.MONTH) + 1) View.GONE else View.VISIBLE

        // On each selection this refreshes the header date and the mask text, and fetches the
        // day's courses only when the selected day differs from the last day requested.
        mBinding.calendarView.setOnCalendarSelectListener(object :
            CalendarView.OnCalendarSelectListener {
            override fun onCalendarSelect(calendar: com.garvabex.calendarview.Calendar?, isClick: Boolean) {
                //设置回到当前月按钮状态
                mBinding.tvCurrent.visibility =
                    if (calendar?.month == Calendar.getInstance()
                            .get(Calendar.MONTH) + 1
                        && calendar?.year == Calendar.getInstance().get(Calendar.YEAR)
                    ) View.GONE else View.VISIBLE
                //格式化月份显示方式
                val dateFormat = SimpleDateFormat("yyyy.MM")
                // A null calendar falls back to the current time for both formatted strings.
                val time = calendar?.timeInMillis
                val format = dateFormat.format(Date(time ?: System.currentTimeMillis()))
                val format2 = SimpleDateFormat("MM").format(Date(time ?: System.currentTimeMillis()))
                //设置显示的年月
                mBinding.tvDate.text = format
                mBinding.calendarView.setMaskTextViewContent(format2)

                //设置当日的列表
                val currentTamptime = calendar?.timeInMillis ?: System.currentTimeMillis()
                // Example: selecting the same day twice gives the same start and end both times,
                // so the second selection sends no request; after a month change both fields are
                // 0, so any selection fetches.
                if (lastDayStartTime != TimeFormatHelper.getDayZeroTimeTamp(currentTamptime)
                    || lastDayEndTime != TimeFormatHelper.getAfterDayZeroTamp(currentTamptime)
                ) {
                    mViewModel.getCourseInDay(
                        TimeFormatHelper.getDayZeroTimeTamp(currentTamptime),
                        TimeFormatHelper.getAfterDayZeroTamp(currentTamptime)
                    )
                    lastDayStartTime = TimeFormatHelper.getDayZeroTimeTamp(currentTamptime)
                    lastDayEndTime = TimeFormatHelper.getAfterDayZeroTamp(currentTamptime)
                    LogUtils.e("--calendar onCalendarSelect start end##--- $lastDayStartTime  $lastDayEndTime")
                }
            }

            // Reached when a selection falls outside the range set by setRange; only a toast is
            // shown.
            override fun onCalendarOutOfRange(calendar: com.garvabex.calendarview.Calendar?) {
                ToastUtil.showToast(
                    "课程表暂时只排到这里"
                )
            }
        })

        //当日课表的接口数据监听
        mViewModel.dailyData.observe(this) {
            // On failure the progress state is cleared and the placeholder replaces any old cards,
            // so a stale day's courses are not left on screen.
            if (it.isSuccess()) {
                onGetCourseInDay(it.data)
            } else {
                setProgressState(false)
                lin_today_course.removeAllViews()
                lin_today_course.addView(todayCourseEmpty)
            }
        }

        //月份翻页监听
        calendarView.setOnMonthChangeListener { year, month ->
            LogUtils.e("月份改变  $year   $month")
            // The pair's first and second values are used as the start and end of the month
            // request.
            val monthTime = calendarView.getMonthTime(year, month)
            //监听滑动改变后请求当月数据
            mViewModel.getCourseInMonth(monthTime.first, monthTime.second)
            // Reset so the next day selection fetches again even if it picks the day requested
            // before the month changed.
            lastDayStartTime = 0
            lastDayEndTime = 0
            LogUtils.e("--calendar month start end--- ${monthTime.first}  ${monthTime.second}")
        }

        //当月课表的接口数据监听
        mViewModel.monthLiveData.observe(this) {
            onGetCourseInMonth(it)
        }

        val nowCal = Calendar.getInstance()
        // Sets the last month of the schedule from today's day of month; Calendar.MONTH is
        // 0-based, hence the +1 and +2.
        if (nowCal.get(Calendar.DAY_OF_MONTH) < 25) {
            //25号之前，最大月份为当月
            maxMonth = nowCal.get(Calendar.MONTH) + 1
            maxYear = nowCal.get(Calendar.YEAR)
        } else {
            //25号及之后，最大月份为下个月
            maxMonth = nowCal.get(Calendar.MONTH) + 2
            val nextMonth = nowCal.get(Calendar.MONTH) + 2
            val nextMonthYear = nowCal.get(Calendar.YEAR)
            // Example: on 26 December MONTH is 11, so maxMonth is 13 and maxYear is the next year;
            // setRange then gets (13 - 1) % 12 + 1 = 1, January of that year. On 10 March maxMonth
            // is 3 and the year stays.
            maxYear = if (12 < nextMonth) nextMonthYear + 1 else nextMonthYear
        }

        // The schedule runs from minYear.minMonth to maxMonth (a month past December wraps into maxYear).
        mBinding.calendarView.setRange(minYear, minMonth, 1, maxYear, (maxMonth - 1) % 12 + 1, 31)
        mBinding.calendarView.scrollToCurrent()
        // The listener's flag is negated into isShrink; the check on isFinishing and isDestroyed
        // keeps the toggle icon and rows from being changed once the screen is closing.
        mBinding.calendarView.setOnViewChangeListener {
            if (!(isFinishing or isDestroyed)) {
                //收缩为周日历 周模式
                onCalendarToggleChanged(!it)
            }
        }

        // A 27dp right-hand icon for the title bar; tapping it closes the screen.
        val navigationRightIcon = ImageView(this)
        navigationRightIcon.setImageResource(R.mipmap.icon_list_right)
        navigationRightIcon.layoutParams = ViewGroup.LayoutParams(
            this.dp2px(
                27f
            ), this.dp2px(27f)
        )
        addTitleRightView(navigationRightIcon, {
            finish()
        })
    }

    /**
     * Puts the view at the right of the screen's title bar, as BaseStateTitleActivity does. The
     * data-binding base has no title bar of its own, so this acts only when the layout holds one.
     */
    private fun addTitleRightView(view: View, clickAction: () -> Unit, rightMargin: Int = 0) {
        findViewById<TitleView>(R.id.titleView)?.setRightView(view, clickAction, rightMargin)
    }

    /**
     * Always passes 2, the state that shows the calendar layout and hides the login and no-course
     * panels.
     */
    override fun initData() {
        super.initData()
        //设置用户视图状态
        setCurrentUserViewState(
            2
        )
    }

    /**
     * Pairs with the register call in initView so this activity is not kept subscribed after it is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    @SuppressLint("SetTextI18n")
    fun onGetCourseInDay(course: List<CalendarCourseBean>?) {
        LogUtils.e("--calendar-数据day  ${course?.size}")
        setProgressState(false)
        lin_today_course.removeAllViews()
        if (course.isNullOrEmpty()) {
            lin_today_course.addView(todayCourseEmpty)
        } else {
            lin_today_course.removeAllViews()
            course.filter {
                Constants.ConfigConstant.courseSubjectIdFilterList.contains(it.subject.id)
            }.forEach {
                val todayCourseItem = getTodayCourseItem(it)
                lin_today_course.addView(todayCourseItem)
            }
        }
    }

    /**
     * Turns each course's openTime into a calendar mark for its local date and hands all marks to
     * the calendar view at once; a null list passes an empty map.
     */
    private fun addCalenderScheme(schemeList: List<CalendarCourseBean>?) {
        // Calendar.MONTH is 0-based, so the month is stored plus one; for an openTime in March,
        // get(MONTH) is 2 and the mark gets month 3.
        fun getSchemeCalendar(year: Int, month: Int, day: Int): com.garvabex.calendarview.Calendar {
            val calendar = com.garvabex.calendarview.Calendar()
            calendar.year = year
            calendar.month = month + 1
            calendar.day = day
            return calendar
        }

        val map = HashMap<String, com.garvabex.calendarview.Calendar>()
        schemeList?.forEach {
            val date = Date(it.openTime)
            val nowCal = Calendar.getInstance()
            nowCal.time = date
            // The key is the mark's own toString, so several courses on the same day collapse into
            // one entry.
            map[getSchemeCalendar(
                nowCal.get(Calendar.YEAR),
                nowCal.get(Calendar.MONTH),
                nowCal.get(Calendar.DAY_OF_MONTH)
            ).toString()] = getSchemeCalendar(
                nowCal.get(Calendar.YEAR),
                nowCal.get(Calendar.MONTH),
                nowCal.get(Calendar.DAY_OF_MONTH)
            )
        }
        calendarView.setSchemeDate(map)
    }

    /**
     * Month results only set day marks; the day list is left as it is.
     */
    fun onGetCourseInMonth(course: List<CalendarCourseBean>?) {
        LogUtils.e("--calendar-数据month  ${course?.size}")
        setProgressState(false)
        addCalenderScheme(course)
    }


    /**
     * Records the event's unit id with its time, then reloads the selected day directly, bypassing
     * the lastDay check, so the cards and their "new" marks are rebuilt.
     */
    @Subscribe
    fun onEvent(event: HomeworkRecordChangeEvent) {
        // Reassigning the map, not just calling put on it, is what goes through the delegate's
        // setter.
        newHomeWorkRecord = newHomeWorkRecord.apply {
            put(event.unitId.toString(), event.time)
        }
        val currentTimeMillis = calendarView.selectedCalendar.timeInMillis
        mViewModel.getCourseInDay(
            TimeFormatHelper.getDayZeroTimeTamp(currentTimeMillis),
            TimeFormatHelper.getAfterDayZeroTamp(currentTimeMillis)
        )
    }


    @SuppressLint("SetTextI18n")
    /**
     * 获取每日课程item
     */
    private fun getTodayCourseItem(todayCourse: CalendarCourseBean): View {
        lateinit var todayCourseView: View
        val jsonObject = JSONObject()
        if (SubjectICommons.isMorton(todayCourse.subject.id)) {
            todayCourseView = View.inflate(
                CustomApplication.context,
                com.garvabex.parents.R.layout.item_today_course,
                null
            )
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f)
            )
            todayCourseView.layoutParams = lp
            with(todayCourseView) {
                //module
                val levelUnitList = todayCourse.unit.unitShowName?.let {
                    it["levelUnitList"]
                }
                //levelUnitList为null时，使用单元名称替换
                findViewById<View>(R.id.tv_course_module).visibility = View.GONE
                findViewById<View>(R.id.tv_course_name_morton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_course_name_morton).text =
                    levelUnitList ?: "${todayCourse.unit.name}"

                //template
                findViewById<TextView>(R.id.tv_course_template).text =
                    todayCourse.templateInfo?.combinationName
                findViewById<TextView>(R.id.tv_course_template).visibility = View.VISIBLE

                //分割矩形
                findViewById<TextView>(R.id.tv_heid_line).visibility = View.GONE

                //level
                findViewById<TextView>(R.id.tv_course_level).text = todayCourse.course.name
                findViewById<TextView>(R.id.tv_course_level).visibility = View.VISIBLE

                //courseName
                findViewById<TextView>(R.id.tv_subject_short_name).text =
                    todayCourse.subject.shortName
                findViewById<TextView>(R.id.tv_subject_short_name).visibility = View.VISIBLE
            }
        } else {
            todayCourseView = View.inflate(CustomApplication.context, R.layout.item_today_course, null)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f),
                DensityHelper.dp2px(15f)
            )
            todayCourseView.layoutParams = lp
            with(todayCourseView) {
                //module
                val levelUnitList = todayCourse.unit.unitShowName?.let {
                    it["levelUnitList"]
                }
                //levelUnitList为null时，使用 项目+序号 替换
                findViewById<TextView>(R.id.tv_course_module).text =
                    levelUnitList ?: "项目${todayCourse.unitOrder}：${todayCourse.unit.name}"

                //template
                findViewById<TextView>(R.id.tv_course_template).text =
                    todayCourse.templateInfo?.combinationName
                findViewById<TextView>(R.id.tv_course_template).visibility = View.VISIBLE

                //分割矩形
                findViewById<TextView>(R.id.tv_heid_line).visibility = View.GONE

                //level
                findViewById<TextView>(R.id.tv_course_level).text = todayCourse.course.name

                findViewById<TextView>(R.id.tv_course_level).visibility = View.VISIBLE

                //courseName
                findViewById<TextView>(R.id.tv_subject_short_name).text =
                    todayCourse.subject.shortName
                findViewById<TextView>(R.id.tv_subject_short_name).visibility = View.VISIBLE

                findViewById<TextView>(R.id.tv_course_name_morton).visibility = View.GONE
            }
        }

        todayCourseView.findViewById<TextView>(R.id.tv_course_open_time).text =
            "开课时间 ${SimpleDateFormat("MM月dd日 HH:mm").format(Date(todayCourse.openTime.toLong()))}"

        //state
        val tvState = todayCourseView.findViewById<TextView>(R.id.tv_course_state)
        // Zero time of the local day for now and for the opening time. Equality means the same
        // local day.
        val s = TimeFormatHelper.getDayZeroTimeTamp(System.currentTimeMillis())
        val s1 = TimeFormatHelper.getDayZeroTimeTamp(todayCourse.openTime.toLong())
        // Completion score by unitShowType. Type 0 or null uses completePercent as is. Type 1 adds
        // 100 for each LIVE_STREAMING chapter with a firstFinishTime above 0, capped at 100, so
        // one finished live chapter is enough. Type 2 gives 100 when finishTime is above 0 or when
        // half the live score plus half the LEARNING_LINK percent is exactly 100, for example live
        // 100 and learning 100; live 100 and learning 80 give 90, which counts as 0. Other types
        // give 0.
        val score = when (todayCourse.unit.unitShowType) {
            0, null -> todayCourse.unitProgress?.completePercent
            1 -> {
                todayCourse.unitProgress?.chapterCompletePercents?.let {
                    it.filter {
                        it.chapterType == "LIVE_STREAMING"
                    }.map { if (it.firstFinishTime > 0) 100 else 0 }.sum()
                }?.coerceAtMost(maximumValue = 100) ?: 0
            }
            2 -> {
                val unitProgress = todayCourse.unitProgress
                val activityPercent =
                    unitProgress?.chapterCompletePercents?.let {
                        it.filter {
                            it.chapterType == "LIVE_STREAMING"
                        }.map { if (it.firstFinishTime > 0) 100 else 0 }.sum()
                    }?.coerceAtMost(maximumValue = 100) ?: 0

                val learningPercent = unitProgress?.chapterCompletePercents?.filter {
                    it.chapterType == "LEARNING_LINK"
                }?.getOrNull(0)?.completePercent ?: 0
                if (todayCourse.finishTime > 0 || activityPercent * 0.5f + learningPercent * 0.5f == 100f) 100 else 0
            }
            else -> 0
        }
        // Checked in order: a course opening on today's local day is state 1 even if it is locked
        // or finished; then locked is 2, finished or a score of 100 is 3, and anything else is 4.
        val courseState = if (s == s1) 1 else if (todayCourse.locked) 2 else if (todayCourse.hasFinished || score == 100) 3 else 4
        when (courseState) {
            1 -> {
                tvState.text = "今日有课"
                tvState.setTextColor(Color.parseColor("#FF6400"))
                tvState.setBackgroundResource(R.drawable.course_state_today_course)
                jsonObject.put("courseStatus", "today")
            }
            2 -> {
                tvState.text = "待开课"
                tvState.setTextColor(Color.parseColor("#6EC016"))
                tvState.setBackgroundResource(R.drawable.course_state_not_open)
                jsonObject.put("courseStatus", "notStarted")
            }
            3 -> {
                tvState.text = "已完课"
                tvState.setTextColor(Color.parseColor("#FFB639"))
                tvState.setBackgroundResource(R.drawable.course_state_complete)
                jsonObject.put("courseStatus", "completed")
            }
            4 -> {
                tvState.text = "未完成"
                tvState.setTextColor(Color.parseColor("#609AFB"))
                tvState.setBackgroundResource(R.drawable.course_state_uncomplete)
                jsonObject.put("courseStatus", "unDone")
            }
        }

        //常驻接送宝是否显示
        val companyAnim =
            todayCourseView.findViewById<LottieAnimationView>(com.garvabex.parents.R.id.company_anim)
        val companyText =
            todayCourseView.findViewById<LinearLayout>(com.garvabex.parents.R.id.lin_update_status)

        //bottom 部分Visibility设置
        val isPdfEmpty = todayCourse.unit.pdf.isNullOrEmpty()
        val homeWork = todayCourse.homeWork
        val isHomeWorkEmpty = homeWork == null || homeWork.totalCount!! <= 0
        if (isPdfEmpty && isHomeWorkEmpty) {
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.lin_bottom_group).visibility =
                View.GONE
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.line1).visibility =
                View.GONE
        } else {
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.lin_bottom_group).visibility =
                View.VISIBLE
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.line1).visibility =
                View.VISIBLE
        }
        todayCourseView.findViewById<View>(com.garvabex.parents.R.id.tv_pdf).visibility =
            if (isPdfEmpty) View.GONE else View.VISIBLE
        todayCourseView.findViewById<View>(com.garvabex.parents.R.id.line2).visibility =
            if (isPdfEmpty) View.GONE else View.VISIBLE

        if (homeWork == null || isHomeWorkEmpty) {
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.iv_new).visibility =
                View.GONE
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.rel_report).visibility =
                View.GONE
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.line3).visibility =
                View.GONE
        } else {
            val commitTime = todayCourse.homeWork?.commitTime
            //提交一周内且未查看过的作业显示新标记（604800000为一周的毫秒数）
            val showNew = if (System.currentTimeMillis() - (commitTime!! + 604800000) >= 0) false else {
                val key = todayCourse.unit.id.toString()
                if (newHomeWorkRecord.containsKey(key)) commitTime - newHomeWorkRecord[key]!! > 0 else true
            }
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.iv_new).visibility =
                if (showNew) View.VISIBLE else View.GONE
            // In both branches the report entry and its divider stay hidden.
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.rel_report).visibility =
                View.GONE
            todayCourseView.findViewById<View>(com.garvabex.parents.R.id.line3).visibility =
                View.GONE
        }
        // The animation and the status row are hidden on every card.
        companyAnim.visibility = View.GONE
        companyText.visibility = View.GONE

        //添加bottom_group的点击事件
        val bottomGroup = todayCourseView.findViewById<LinearLayout>(com.garvabex.parents.R.id.lin_bottom_group)
        // Each child of the bottom row gets a click handler: the pdf entry opens the web details
        // page with the unit's pdf, and any other child hides this card's "new" mark without
        // writing to newHomeWorkRecord.
        val count = bottomGroup.childCount
        for (i in 0 until count) {
            with(bottomGroup.getChildAt(i)) {
                DealDoubleClickHelper.click(this) {
                    if (id == R.id.tv_pdf) {
                        //查看讲义
                        RouterEnter(this@CalendarActivity).build("/web/details").push(
                            hashMapOf("commonParams" to WebCommonParam(todayCourse.unit.pdf.orEmpty()))
                        )
                    } else {
                        //查看作业后隐藏新标记
                        todayCourseView.findViewById<View>(R.id.iv_new).visibility = View.GONE
                    }
                }
            }
        }
        // A click anywhere else on the card opens the unit profile with the course's subject,
        // course and unit ids.
        DealDoubleClickHelper.click(todayCourseView) {
            //进入课程详情
            RouterEnter(this@CalendarActivity).build("/unit/profile").push(
                hashMapOf(
                    "subject_id" to todayCourse.subject.id,
                    "course_id" to todayCourse.course.id,
                    "unit_id" to todayCourse.unit.id
                )
            )
        }
        return todayCourseView
    }

    /**
     * The calendar is expanded and the toggle set to its expanded look before the layout is
     * hidden, so the calendar starts from a known state whichever panel shows. 0 shows the login
     * prompt, 1 shows the no-course panel with a link to the goods details page, and 2 shows the
     * calendar; any other value leaves all three hidden.
     */
    private fun setCurrentUserViewState(type: Int) {
        mBinding.calendarLayout.expand()
        onCalendarToggleChanged(false)
        mBinding.calendarLayout.visibility = View.GONE
        when (type) {
            0 -> {
                mBinding.linUnLogin.visibility = View.VISIBLE
                mBinding.linNoCourseData.visibility = View.GONE
                DealDoubleClickHelper.click(btn_login, { RouterEnter(this).build("/app/login_dialog").push(null) })
                setProgressState(false)
            }
            1 -> {
                mBinding.linUnLogin.visibility = View.GONE
                mBinding.linNoCourseData.visibility = View.VISIBLE
                DealDoubleClickHelper.click(btn_course_details, {
                            StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_UNDERSTAND_COURSE_BUY)
                    val webModelInfo = WebModelInfo(Constants.ConfigConstant.URL_GOODS_DETAILS + "?refer=main/course")
                    // replaceFirst drops only the leading slash, giving "main/course".
                    webModelInfo.referer_url = "/main/course".replaceFirst("/", "")
                    RouterEnter(this).build("/web/details").push(hashMapOf(
                        "commonParams" to WebCommonParam(Constants.ConfigConstant.URL_GOODS_DETAILS + "?refer=main/course")
                        , "statisticParams" to WebStatisticParams(webModelInfo, EventParamEnum.FAMILY_ORDER_COMMODITYDETAILS_PAGEONLOAD))
                            )
                })
                setProgressState(false)
            }
            2 -> {
                mBinding.linUnLogin.visibility = View.GONE
                mBinding.linNoCourseData.visibility = View.GONE
                mBinding.calendarLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Handles the toggle, previous and next month, and back-to-current buttons by view id; other
     * ids do nothing.
     */
    fun setOnClickListener(view: View) {
        DealDoubleClickHelper.click(view) {
            when (view.id) {
                //日历展开收缩切换
                R.id.iv_toggle -> if (mBinding.calendarLayout.isExpand) mBinding.calendarLayout.shrink() else mBinding.calendarLayout.expand()
                R.id.arr_left -> mBinding.calendarView.scrollToPre()
                R.id.arr_right -> mBinding.calendarView.scrollToNext()
                R.id.tv_current -> mBinding.calendarView.scrollToCurrent()
            }
        }
    }

    /**
     * When shrunk the icon shows the expand image, the year row is hidden and the top view shown;
     * when expanded the reverse. The safe calls make it do nothing for views that are absent.
     */
    internal fun onCalendarToggleChanged(isShrink: Boolean) {
        if (isShrink) {
            iv_toggle?.setImageResource(R.mipmap.calender_expand)
            lin_calender_year?.visibility = View.GONE
            lin_top_view?.visibility = View.VISIBLE
        } else {
            iv_toggle?.setImageResource(R.mipmap.calender_shrink)
            lin_calender_year?.visibility = View.VISIBLE
            lin_top_view?.visibility = View.GONE
        }
    }


}
