/*
 * Shows the details of one course unit and the entries that lead from it to the unit's notes,
 * practice, report and companion pages. The ids are set on public fields before the activity
 * starts. initData may adjust courseCategoryId, then asks the presenter for the details. The
 * presenter answers through onGetCourseInfo or onNetError. setCourseInfo then stores classId and
 * level, fills the texts and progress bars according to unitShowType, and wires each entry to a
 * router push plus a statistics event. The activity is registered on the default EventBus from
 * initView until onDestroy. A CourseProgressChangedEvent for the same subject repeats the request,
 * and a matching ChapterEvent only records a statistics event.
 */
package com.garvabex.parents.module.course.ui

import android.annotation.SuppressLint
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.module.course.contract.CourseDetailContract
import com.garvabex.parents.module.course.presenter.CourseDetailsPresenter
import com.garvabex.parents.module.web.WebPageHelper
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CommInfo
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.statistic.statisticsbean.WebModelInfo
import com.garvabex.parents.net.bean.event.ChapterEvent
import com.garvabex.parents.net.bean.event.CourseProgressChangedEvent
import com.garvabex.parents.net.bean.event.HomeworkRecordChangeEvent
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.ChapterDetailBean
import com.garvabex.parents.net.bean.response.ChapterLearnedBean
import com.garvabex.parents.net.bean.response.CourseDetails
import com.garvabex.parents.net.bean.response.ExperimentInfoResponse
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.net.bean.response.TeacherInfoResponse
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.utils.TimeFormatHelper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_course_detail_old.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Implements the course detail view contract; CourseDetailsPresenter fetches the data and calls
 * back into the on* methods.
 */
class CourseDetailsActivityOld : BaseMvpActivity<CourseDetailContract.Presenter>(), CourseDetailContract.View {
    /**
     * subjectId is compared with events, appConfig entries and the value 21 in initData, and is
     * sent with every request and statistics payload.
     */
    @JvmField
    var subjectId: Int = 0
    @JvmField
    var courseId: Int = 0
    @JvmField
    var unitId: Int = 0
    /**
     * Stays 0 until the first response; click handlers and the ChapterEvent match read the value
     * from the latest response.
     */
    private var classId: Int = 0

    /**
     * Starts at 1; initData may replace it with 10, and values 3 and 4 hide the companion entry.
     */
    @JvmField
    var courseCategoryId: Int = 1

    // 是否是默认课程
    // true-默认课程
    var isMortonCourse: Boolean = false

    @JvmField
    var levelId: Int = 0

    @JvmField
    var templateId: Int = 0

    /**
     * Copied from the response and used only in the ChapterEvent statistics payload.
     */
    private var level: Int = 0

    /**
     * Prefix for every referer_url this screen builds, both in statistics models and in web page
     * parameters.
     */
    @JvmField
    var referContent = ""

    @JvmField
    var unitShowName = ""

    override fun getTitleContent(): String {
        return getString(R.string.title_course_details)
    }

    override fun createPresenter(): CourseDetailsPresenter {
        return CourseDetailsPresenter()
    }

    /**
     * Supplies the synthetic view ids, such as tv_course_name, that setCourseInfo uses.
     */
    override fun getLayoutId() = R.layout.activity_course_detail_old

    override fun initView() {
        // Registration is paired with the unregister call in onDestroy; without that call the bus
        // would keep this activity alive after it closes.
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // isMortonCourse has to be set before the request, because setCourseInfo branches on it
        // when the response arrives.
        isMortonCourse = SubjectICommons.isMorton(subjectId)
        // For isMortonCourse subjects other than 21 whose category is not special, the category
        // becomes 10, and that value is what the presenter receives.
        if (subjectId != 21 && isMortonCourse && !SubjectICommons.isSpecialCourse(courseCategoryId)) {
            courseCategoryId = 10
        }

        // Uses the same six arguments as the refresh in the CourseProgressChangedEvent handler, so
        // both calls ask for the same data.
        mPresenter.getCourseDetails(subjectId, courseId, unitId, courseCategoryId, templateId, levelId)
    }

    /**
     * The handler runs on the main thread because the request it starts leads to view updates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: CourseProgressChangedEvent) {
        // Events for other subjects are ignored; any event for this subject reloads the whole
        // page.
        if (subjectId == event.subjectId) {
            mPresenter.getCourseDetails(subjectId, courseId, unitId, courseCategoryId, templateId, levelId)
        }
    }

    override fun onGetCourseInfo(courseInfo: CourseDetails) {
        // Sets the same view state as onNetError before the views are filled.
        setViewState(2)

        setCourseInfo(courseInfo)

    }

    override fun onGetLearnedChapter(learnedChapters: MutableList<ChapterLearnedBean>) {

    }

    override fun onGetExperimentInfo(experimentInfoResponse: ExperimentInfoResponse) {

    }

    override fun onGetTeacherInfo(teacherInfo: TeacherInfoResponse) {

    }

    override fun onGetChapterInfo(chapterInfo: ChapterDetailBean) {
    }

    /**
     * The error message, code and response are not used; only the view state changes.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setViewState(2)

    }

    @SuppressLint("SetTextI18n")
    private fun setCourseInfo(courseDetails: CourseDetails) {
        // Both values must be stored before the tracking call below, because
        // getStatisticCourseModel reads classId.
        classId = courseDetails.info.classId
        level = courseDetails.info.level

        StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_COURSE_DETAIL, getStatisticCourseModel())

        tv_course_name.text = "${courseDetails.info.title}"
        tv_course_desc.text = courseDetails.info.description
        // openTime is treated as epoch milliseconds and formatted with the default locale and time
        // zone.
        tv_time.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(courseDetails.info.openTime))

        // 课程状态
        val hasFinished = courseDetails.info.hasFinished()

        // An unlisted unitShowType value leaves both progress layouts as the layout file defines
        // them.
        when (courseDetails.info.unitShowType) {
            // default
            null, 0 -> {
                ai_prgress_layout.visibility = View.VISIBLE
                live_prgress_layout.visibility = View.GONE
                ai_progress_title.text = "学习进度："
                if (isMortonCourse) {
                    // 课程完结进度直接返显100%
                    val completePercent = if (hasFinished) 100 else courseDetails.info.completePercent
                    ai_progress_bar.max = 100
                    ai_progress_bar.progress = completePercent
                    tv_progress_percentage.text = DecimalFormat("#%").format(completePercent / 100f)

                    ll_current_progress.visibility = View.GONE
                } else {
                    // 课程完结进度直接返显100%
                    if (hasFinished) {
                        ai_progress_bar.max = 100
                        ai_progress_bar.progress = 100
                        tv_progress_percentage.text = DecimalFormat("#%").format(1f)
                    } else {
                        // Here the bar counts chapters instead of percent, for example 3 of 4
                        // gives "75%". When totalChapter is 0 the divisor becomes 1, so 0 of 0
                        // shows "0%".
                        ai_progress_bar.max = courseDetails.info.totalChapter
                        ai_progress_bar.progress = courseDetails.info.completeChapter
                        val percentage = DecimalFormat("##%")
                                .format(courseDetails.info.completeChapter.toFloat() /
                                        if (courseDetails.info.totalChapter != 0) courseDetails.info.totalChapter.toFloat() else 1f)
                        tv_progress_percentage.text = percentage
                    }

                    // The label shows completed over total chapters, for example "3/4"; only this
                    // non-Morton branch shows it.
                    tv_current_progress.text = "${courseDetails.info.completeChapter}/${courseDetails.info.totalChapter}"
                }
            }
            // 直播进度和学习进度同时展示
            2 -> {
                ai_prgress_layout.visibility = View.VISIBLE
                live_prgress_layout.visibility = View.VISIBLE
                ll_current_progress.visibility = View.GONE

                live_progress_bar.max = 100
                // Each LIVE_STREAMING entry with a firstFinishTime above 0 adds 100, and the sum
                // is capped at 100. So entries [finished, unfinished] give 100, and entries with
                // no finished chapter give 0.
                val completePercent = if (hasFinished) {
                    100
                } else {
                    val chapterCompletePercent = courseDetails.info.chapterCompletePercents
                    if (chapterCompletePercent == null) {
                        0
                    } else {
                        val matchWidgetStatus = chapterCompletePercent.filter {
                            it.chapterType == "LIVE_STREAMING"
                        }
                        val matchWidgetPercent = matchWidgetStatus.map {
                            if (it.firstFinishTime > 0) 100 else 0
                        }.sum()
                        Math.min(matchWidgetPercent, 100)
                    }
                }

                live_progress_bar.progress = completePercent
                tv_live_progress_percentage.text = DecimalFormat("#%").format(completePercent / 100f)

                // The learning bar uses the first LEARNING_LINK entry's completePercent, or 0 when
                // there is no such entry or the list is null.
                if (isMortonCourse) {
                    val aiCompletePercent = if (hasFinished) 100 else {
                        val chapterCompletePercent = courseDetails.info.chapterCompletePercents
                        if (chapterCompletePercent == null) {
                            0
                        } else {
                            val matchWidgetPercent = chapterCompletePercent.firstOrNull {
                                it.chapterType == "LEARNING_LINK"
                            }
                            matchWidgetPercent?.completePercent ?: 0
                        }
                    }

                    ai_progress_bar.max = 100
                    ai_progress_bar.progress = aiCompletePercent
                    tv_progress_percentage.text = DecimalFormat("#%").format(aiCompletePercent / 100f)
                    ll_current_progress.visibility = View.GONE
                } else {
                    if (hasFinished) {
                        ai_progress_bar.max = 100
                        ai_progress_bar.progress = 100
                        val percentage = DecimalFormat("##%")
                                .format(1f)
                        tv_progress_percentage.text = percentage
                    } else if (courseDetails.info.completePercent == 0) {
                        ai_progress_bar.max = courseDetails.info.totalChapter
                        ai_progress_bar.progress = courseDetails.info.completeChapter
                        val percentage = DecimalFormat("##%")
                                .format(courseDetails.info.completeChapter.toFloat() /
                                        if (courseDetails.info.totalChapter == 0) 1f else courseDetails.info.totalChapter.toFloat())
                        tv_progress_percentage.text = percentage
                    } else {
                        // Otherwise the server percentage is used directly, for example 45 gives
                        // "45%".
                        ai_progress_bar.max = 100
                        ai_progress_bar.progress = courseDetails.info.completePercent
                        val percentage = DecimalFormat("##%")
                                .format(courseDetails.info.completePercent / 100.0f)
                        tv_progress_percentage.text = percentage
                    }
                }
            }
            // 直播课
            1 -> {
                // 直播课程隐藏默认课程进度框bar
                ai_prgress_layout.visibility = View.GONE
                live_prgress_layout.visibility = View.VISIBLE
                ll_current_progress.visibility = View.GONE

                // Uses the same live percentage rule as the combined branch; here the learning bar
                // stays hidden.
                val completePercent = if (hasFinished) {
                    100
                } else {
                    val chapterCompletePercent = courseDetails.info.chapterCompletePercents
                    if (chapterCompletePercent == null) {
                        0
                    } else {
                        val matchWidgetStatus = chapterCompletePercent.filter {
                            it.chapterType == "LIVE_STREAMING"
                        }
                        val matchWidgetPercent = matchWidgetStatus.map {
                            if (it.firstFinishTime > 0) 100 else 0
                        }.sum()
                        Math.min(matchWidgetPercent, 100)
                    }
                }

                live_progress_bar.max = 100
                live_progress_bar.progress = completePercent
                tv_live_progress_percentage.text = DecimalFormat("#%").format(completePercent / 100f)
            }
        }

        val pdf = courseDetails.info.pdf
        // The notes entry is hidden for a null or empty pdf.
        if (pdf.isNullOrEmpty()) {
            lin_teaching.visibility = View.GONE
        } else {
            lin_teaching.visibility = View.VISIBLE
            // The notes page opens and shares the PDF address that WebPageHelper.pdfUrlDelegate
            // returns, not the raw pdf field.
            DealDoubleClickHelper.click(lin_teaching) {
                RouterEnter(this).build("/web/details").push(hashMapOf(
                        "commonParams" to WebCommonParam(WebPageHelper.pdfUrlDelegate(courseDetails.info.pdf), false, false, title = this.getString(R.string.course_pdf_title)),
                        "shareParams" to WebShareParams(R.mipmap.share_learning, WebPageHelper.pdfUrlDelegate(courseDetails.info.pdf), this.getString(R.string.course_pdf_title))
                ))

                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CHECK_NOTES, getStatisticCourseModel())
            }
        }


        // The practice entry appears only when an exam exists and examTotalCount is at most 1. The
        // flag reads "未提交" while examUrl is null or empty.
        if (courseDetails.exam.hasExam && courseDetails.exam.examTotalCount <= 1) {
            lin_practice.visibility = View.VISIBLE
            tv_practice_flag.text = if (courseDetails.exam.examUrl.isNullOrEmpty()) "未提交"
            else ""

            DealDoubleClickHelper.click(lin_practice) {
                // Without an examUrl the click only shows a hint toast, with no navigation and no
                // tracking.
                if (courseDetails.exam.examUrl.isNullOrEmpty()) {
                    ToastUtil.showToast(getString(R.string.course_practice_not_complete_hint))
                } else {

                    //课后练习
                    val path = "/unit/profile"
                    // These ids become the JSON parameters of the web statistics model attached to
                    // the practice page.
                    val params = JSONObject()
                    params.put("class_id", classId)
                    params.put("unit_id", unitId)
                    params.put("subject_id", subjectId)
                    params.put("course_id", courseId)
                    val commInfo: CommInfo = WebModelInfo(courseDetails.exam.examUrl,params.toString())
                    // Joins referContent and the path with its leading slash removed, for example
                    // "a=1" becomes "a=1&unit/profile".
                    commInfo.referer_url=referContent+ "&"+path.replaceFirst("/","")
                    RouterEnter(this).build("/web/details").push(hashMapOf(
                            "commonParams" to WebCommonParam(courseDetails.exam.examUrl, false, false, title = this.getString(R.string.course_practice_title)),
                            "shareParams" to WebShareParams(R.mipmap.share_practice, courseDetails.exam.examUrl, getString(R.string.course_practice_share_title),
                                    getString(R.string.course_practice_share_content)),
                            "statisticParams" to WebStatisticParams(commInfo,EventParamEnum.FAMILY_H5_CLICK_SHARE)
                    ))

                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CLASS_EXERCISE, getStatisticCourseModel())
                }
            }
        } else {
            lin_practice.visibility = View.GONE
        }

        // The flag is cleared first so that it stays empty unless the not-submitted branch below
        // sets it.
        tv_commit_homework_flag.text = ""
        //课堂报告
        if (courseDetails.homeWork.homeworkTotalCount != 0 && ( //作业条数>0
                        courseDetails.info.finishTime > 0 || //课程结束时间>0  完结
                                courseDetails.info.completeChapter >= courseDetails.info.totalChapter) && ( //课程完成章节数 >= 课程总章节数  完结
                // 默认课程需要特殊处理一下
                !isMortonCourse || courseDetails.info.finishFlag)
        ) {
            // With hasDuplication the entry opens the native report route with all six ids,
            // posting HomeworkRecordChangeEvent before navigating.
            if (courseDetails.homeWork.hasDuplication) {
                DealDoubleClickHelper.click(lin_document) {
                    EventBus.getDefault().post(HomeworkRecordChangeEvent(unitId, courseDetails.homeWork.ctime))
                    RouterEnter(this).build("/course/course_report").push(hashMapOf(
                            "subject_id" to subjectId, "course_id" to courseId, "unit_id" to unitId,
                            "courseCategoryId" to courseCategoryId, "levelId" to levelId, "templateId" to templateId))

                }
            } else {
                DealDoubleClickHelper.click(lin_document) {
                    //课堂报告
                    val path = "/unit/profile"
                    // Every "%s" in the share title is replaced with the child's nickname; a null
                    // title gives an empty share title.
                    val childNickname = if (courseDetails.share.title != null) courseDetails.share.title?.replace("%s", UserManager.getInstance().userInfo.childNickname) else ""
                    val params = JSONObject()
                    params.put("class_id", classId)
                    params.put("unit_id", unitId)
                    params.put("subject_id", subjectId)
                    params.put("course_id", courseId)
                    // "&from=familyApp" is appended to homework.url as is, and the same string
                    // serves as page, share and statistics address.
                    val commInfo: CommInfo = WebModelInfo(courseDetails.homeWork.url + "&from=familyApp",params.toString())
                    commInfo.referer_url=referContent+ "&"+path.replaceFirst("/","")
                    RouterEnter(this).build("/web/details").push(hashMapOf(
                            "commonParams" to WebCommonParam(courseDetails.homeWork.url + "&from=familyApp", false, false, title = this.getString(R.string.course_report_title)),
                            "shareParams" to WebShareParams(R.mipmap.share_report, courseDetails.homeWork.url + "&from=familyApp",
                                    childNickname, if (courseDetails.share.content != null) courseDetails.share.content else ""),
                            "statisticParams" to WebStatisticParams(commInfo,EventParamEnum.FAMILY_H5_CLICK_SHARE)
                    ))
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CLASS_REPORT, getStatisticCourseModel())
                    // Here the record event is posted after navigation and tracking, the reverse
                    // of the hasDuplication branch.
                    EventBus.getDefault().post(HomeworkRecordChangeEvent(unitId, courseDetails.homeWork.ctime))

                }
            }
        } else {
            tv_commit_homework_flag.text = "未提交作业"
            // This branch uses a plain click listener; the click only shows a toast saying the
            // homework was not submitted.
            lin_document.setOnClickListener {

                ToastUtil.showToast(getString(R.string.course_homework_not_commit_hint))
            }
        }


        /*---陪学跳转 start---*/
        var isShow = false
        // No configured learningSupport entries means the companion entry stays hidden.
        if (CustomApplication.appConfig.learningSupport.isNullOrEmpty()) {
            isShow = false
        } else {
            // An entry matches when the subject is equal, level reaches minLevel, and openTime
            // lies between showTime (parsed as yyyy-MM-dd) and the value
            // TimeFormatHelper.getAfterDayZeroTamp returns for now. The any() result is compared
            // with true so that a null list gives false.
            isShow = CustomApplication.appConfig.learningSupport?.any {
                return@any (subjectId == it.subjectId) and
                        (courseDetails.info.level >= it.minLevel) and
                        (courseDetails.info.openTime >= SimpleDateFormat("yyyy-MM-dd").parse(it.showTime).time) and
                        (courseDetails.info.openTime <= TimeFormatHelper.getAfterDayZeroTamp(System.currentTimeMillis()))
            } == true
        }

        // Course categories 3 and 4 never show the companion entry, even when an entry matches.
        val showChatCompanion = isShow && this.courseCategoryId != 3 && this.courseCategoryId != 4

        lin_company.visibility = if (showChatCompanion) View.VISIBLE else View.GONE
        // The click handler is attached even when the entry is hidden.
        DealDoubleClickHelper.click(lin_company) {
            RouterEnter(this).build("/course/course_company").push(hashMapOf(
                    "class_id" to this.classId,
                    "course_id" to this.courseId,
                    "subject_id" to this.subjectId,
                    "unit_id" to this.unitId,
                    "referContent" to this.referContent
            ))

            // The companion click event is sent as a raw JSON payload under the event name, not as
            // a CourseModelInfo.
            val jsonObject = JSONObject().apply {
                put("entrance", "detailPage")
                put("subjectId", subjectId)
                put("levelNum", courseDetails.info.level)
                put("unitNum", unitId)
            }
            StatisticsUtil.track(EventParamEnum. FAMILY_CLICK_PAGE_MINE_COURSE_PARENTSACCOMPANY.eventName, jsonObject)
        }
        /*---陪学 end---*/

    }

    /**
     * Unregisters the activity from the default bus, which initView registered it on.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Returning true asks the base activity to use its default loading behaviour while the details
     * load.
     */
    override fun isDefaultLoading(): Boolean {
        return true
    }

    /**
     * No thread mode is given, so EventBus uses POSTING and runs this handler on the thread that
     * posted the event.
     */
    @Subscribe
    fun onEvent(event: ChapterEvent) {
        LogUtils.e("ChapterEvent", "ChapterEvent${event.chapter?.toString()}")
        val chapter = event.chapter
        // All four ids must equal the stored values. Before the first response classId is 0, so
        // only events with classId 0 can match.
        if (chapter != null && ((chapter.classId == classId) and (chapter.courseId == courseId) and (chapter.subjectId == subjectId) and (chapter.unitId == unitId))) {
            val jsonObject = JSONObject().apply {
                put("isLearning", true)
                put("entrance", "detailPage")
                put("subjectId", subjectId)
                put("levelNum", level)
                put("unitNum", unitId)
            }
            StatisticsUtil.track(EventParamEnum.FAMILY_COMPANIONLEARNING_ENTRANCEEXIST.eventName, jsonObject)
        }
    }

    /**
     * 通用数据上报
     */
    private fun getStatisticCourseModel(): CourseModelInfo {
        // Builds the model from the current fields, so calls made before setCourseInfo stores
        // classId carry 0.
        var model = CourseModelInfo(courseId, subjectId, unitId, classId)
        model.referer_url = referContent
        return model
    }

}
