/*
 * Shows the details of one course unit. It reads the subject, course and unit ids and a referrer
 * string from the launching intent, then fetches the course details from the network service and
 * fills the screen. When the response arrives, setCourseInfo stores classId and sends a page-enter
 * event. It then wires the notes, practice and report rows. Each row either opens the in-app web
 * page through startWebDetail, opens a report list, or shows a toast.
 */
package com.garvabex.parents.module.course.ui

import android.util.Log
import android.view.View
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.param.WebStatisticParams
import com.garvabex.parents.net.bean.response.CourseDetails
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.statistic.statisticsbean.CourseModelInfo
import com.garvabex.parents.statistic.statisticsbean.ShareModelInfo
import com.garvabex.parents.utils.ToastUtil
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.text.replace
import kotlinx.android.synthetic.main.activity_course_details.*
import org.jetbrains.anko.startActivity
import org.json.JSONObject

class CourseDetailsActivity : BaseStateTitleActivity() {
    private val subjectId by lazy {
        // The value stored under the companion key is used first. If it is absent, the snake_case
        // key is tried, and 0 is used when neither extra is present. courseId and unitId below
        // follow the same order.
        intent.getIntExtra(SUBJECT_KEY, intent.getIntExtra("subject_id", 0))
    }

    private val courseId by lazy {
        intent.getIntExtra(COURSE_KEY, intent.getIntExtra("course_id", 0))
    }

    private val unitId by lazy {
        intent.getIntExtra(UNIT_KEY, intent.getIntExtra("unit_id", 0))
    }

    private val referContent by lazy {
        // This is null when neither extra is present.
        intent.getStringExtra(REFER_KEY) ?: intent.getStringExtra("referContent")
    }

    /**
     * This stays 0 until setCourseInfo reads it from the response. The tracking events sent from
     * row clicks read it at click time.
     */
    private var classId: Int = 0

    override fun isDefaultLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_details
    }

    override fun initView() {

    }

    override fun getTitleContent(): String {
        return getString(R.string.title_course_details)
    }

    override fun initData() {
        getCourseDetails()
    }

    // 获取课程信息
    private fun getCourseDetails() {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.service.getCourseDetails(subjectId, courseId, unitId)),
            {
                // The success and error callbacks both set the same view state before handling the
                // result.
                setViewState(2)
                // If the response carries no payload, the views are left unfilled.
                it.get()?.let { courseDetails ->
                    setCourseInfo(courseDetails)
                }
            },
            { errMsg, _ ->
                setViewState(2)
                // A failure is only logged; the user sees no message.
                Log.e("courseDetails_err", "获取课程信息出错$errMsg")
            }
        )
    }

    // 设置课程信息
    private fun setCourseInfo(courseDetails: CourseDetails) {
        // This is set before any tracking event is built, so the page-enter event and later clicks
        // carry the class id from the response.
        classId = courseDetails.info.classId
        StatisticsUtil.track(EventParamEnum.FAMILY_ENTER_PAGE_COURSE_DETAIL, CourseModelInfo(courseId, subjectId, unitId, classId).apply { referer_url = referContent })
        // 课程名称
        tv_course_name.text = courseDetails.info.title.toString()
        // 课程描述
        tv_course_desc.text = courseDetails.info.description
        // 课程开课时间
        tv_time.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(courseDetails.info.openTime))
        // 当前进度
        tv_current_progress.text = "${courseDetails.info.completeChapter}/${courseDetails.info.totalChapter}"
        // 进度条
        progress_bar.max = courseDetails.info.totalChapter
        // For the percentage text, 3 of 8 chapters gives 0.375, which the "##%" pattern formats as
        // "38%". A total of 0 skips the division and shows "0%".
        progress_bar.progress = courseDetails.info.completeChapter
        // 进度百分比
        tv_progress_percentage.text = DecimalFormat("##%").format(if (courseDetails.info.totalChapter == 0) 0f else courseDetails.info.completeChapter.toFloat() / courseDetails.info.totalChapter)

        // pdf判断，如果pdf为空，此条目隐藏，不为空则显示并跳转到h5页面
        if (courseDetails.info.pdf.isNullOrEmpty()) {
            // The row is hidden when pdf is null or empty.
            lin_teaching.visibility = View.GONE
        } else {
            lin_teaching.visibility = View.VISIBLE
            // A click opens the pdf URL in the web page with sharing turned on. No tracking params
            // are passed for sharing; only the click event is tracked.
            lin_teaching.setOnClickListener {
                startWebDetail(
                    WebCommonParam(urlPath = courseDetails.info.pdf, shareFlag = true, title = getString(R.string.course_pdf_share_title)),
                    WebShareParams(title = getString(R.string.course_pdf_share_title), bitmap = R.mipmap.share_learning)
                )
                StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CHECK_NOTES, CourseModelInfo(courseId, subjectId, unitId, classId).apply { referer_url = referContent })
            }
        }

        // 练习【判断是否有练习】，根据是否有练习，隐藏或显示此条目
        if (courseDetails.exam.hasExam) {
            // The practice row is shown only when hasExam is true. An empty examUrl then shows the
            // "not submitted" label.
            lin_practice.visibility = View.VISIBLE
            // 练习地址【判断是已完成练习】，练习未完成显示文字，完成则隐藏文字
            tv_practice_flag.text =
                if (courseDetails.exam.examUrl.isNullOrEmpty()) "未提交练习题" else ""
            lin_practice.setOnClickListener {
                // The listener captures courseDetails, so it checks the same examUrl that set the
                // label.
                if (!courseDetails.exam.examUrl.isNullOrEmpty()) {
                    // 记录埋点参数
                    val extraMap = JSONObject()
                    // The ids are serialized into a JSON string and sent as the query of the share
                    // tracking info.
                    extraMap.put("class_id", classId)
                    extraMap.put("unit_id", unitId)
                    extraMap.put("subject_id", subjectId)
                    extraMap.put("course_id", courseId)

                    // The share tracking referer is the referrer string followed by
                    // "unit/profile".
                    startWebDetail(
                        WebCommonParam(urlPath = courseDetails.exam.examUrl, shareFlag = true, title = "随堂练习"),
                        WebShareParams(title = getString(R.string.course_practice_share_title), description = getString(R.string.course_practice_share_content), bitmap = R.mipmap.share_practice),
                        WebStatisticParams(shareStaticsInfo = ShareModelInfo(url_path = courseDetails.exam.examUrl, referer_url = "${referContent}unit/profile", query = extraMap.toString()), shareStaticsEventName = EventParamEnum.FAMILY_H5_CLICK_SHARE)
                    )
                    StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CLASS_EXERCISE, CourseModelInfo(courseId, subjectId, unitId, classId).apply { referer_url = referContent })
                } else {
                    // When there is no exam URL, a click only shows a hint toast.
                    ToastUtil.showToast(getString(R.string.course_practice_not_complete_hint))
                }
            }
        } else {
            lin_practice.visibility = View.GONE
        }

        // 学习报告【判断是已提交作业】，根据作业数量设置提示文字和点击事件
        tv_commit_homework_flag.text =
            when (courseDetails.homeWork.homeworkTotalCount) {
                // Each branch both sets the report row's click action and returns the label text.
                // A count of 0 shows a hint toast. A count of 1 opens the single report page. Any
                // other count, including a negative one, opens the report list.
                0 -> {
                    lin_document.setOnClickListener {
                        ToastUtil.showToast(getString(R.string.course_homework_not_commit_hint))
                    }
                    "未提交作业"// 未提交作业
                }
                1 -> {
                    lin_document.setOnClickListener {
                        // Each occurrence of "%s" in the share title is replaced by the child's
                        // nickname from the current user info.
                        val title = courseDetails.share.title.replace("%s", UserManager.getInstance().userInfo.childNickname)
                        // 记录埋点参数
                        val extraMap = JSONObject()
                        extraMap.put("class_id", classId)
                        extraMap.put("unit_id", unitId)
                        extraMap.put("subject_id", subjectId)
                        extraMap.put("course_id", courseId)

                        startWebDetail(
                            WebCommonParam(urlPath = courseDetails.homeWork.url, shareFlag = true, title = "学习报告"),
                            WebShareParams(title = title, description = courseDetails.share.content, bitmap = R.mipmap.share_report),
                            WebStatisticParams(shareStaticsInfo = ShareModelInfo(url_path = courseDetails.homeWork.url, referer_url = "${referContent}unit/profile", query = extraMap.toString()), shareStaticsEventName = EventParamEnum.FAMILY_H5_CLICK_SHARE)
                        )
                        // The report-click event is sent after the web page is pushed.
                        StatisticsUtil.track(EventParamEnum.FAMILY_CLICK_CLASS_REPORT, CourseModelInfo(courseId, subjectId, unitId, classId).apply { referer_url = referContent })
                    }
                    ""// 已提交作业
                }
                else -> {
                    lin_document.setOnClickListener {
                        // The ids are passed as extras under camelCase keys.
                        startActivity<CourseReportListActivity>("subjectId" to subjectId, "courseId" to courseId, "unitId" to unitId)
                    }
                    ""// 已提交作业
                }
            }

    }

    /** Opens the in-app web page (route /web/details) with its page, share and tracking params. */
    private fun startWebDetail(
        commonParam: WebCommonParam,
        shareParams: WebShareParams,
        statisticParams: WebStatisticParams? = null
    ) {
        // The keys commonParams, shareParams and statisticParams name the entries in the map sent
        // to the web route.
        val params = hashMapOf<String, Any>("commonParams" to commonParam, "shareParams" to shareParams)
        // The tracking entry is added only when given, so the notes row sends only two entries.
        statisticParams?.let { params["statisticParams"] = it }
        RouterEnter(this).build("/web/details").push(params)
    }

    companion object {
        /**
         * Callers may also use the snake_case fallback keys read by the lazy properties.
         */
        const val SUBJECT_KEY = "subjectId"
        const val COURSE_KEY = "courseId"
        const val UNIT_KEY = "unitId"
        const val REFER_KEY = "refer_key"
    }
}
