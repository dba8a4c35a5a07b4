/*
 * Shows a list of study reports for one subject, course and unit, and opens a web page for the
 * report that is tapped. initData starts the network fetch and attaches the row click listener.
 * The fetch uses one of two endpoints, depending on the subject. On success it stores the share
 * text, flattens the reports into title and homework rows, and hands them to ReportListAdapter.
 * The list is filled only after shareBean is assigned, and the click handler reads shareBean. The
 * pending subscription is disposed in onDestroy.
 */
package com.garvabex.parents.module.course.ui

import android.widget.ListView
import com.garvabex.parents.R
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.module.course.adapter.ReportListAdapter
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.net.bean.response.HomeworkBean
import com.garvabex.parents.net.bean.response.ReportBean
import com.garvabex.parents.net.bean.response.ShareBean
import com.garvabex.parents.net.bean.response.SubjectICommons
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil.transformData
import com.garvabex.parents.rx.SubscribeObserver.toSubscriber2
import io.reactivex.disposables.Disposable

/**
 * 学习报告列表页
 */
class CourseReportListActivity : BaseStateTitleActivity() {
    /**
     * Request parameters for the report query, exposed as plain Java fields.
     */
    @JvmField
    var subjectId = 0

    @JvmField
    var courseId = 0

    @JvmField
    var templateId = 0

    @JvmField
    var unitId = 0

    /**
     * Sent to both endpoints and defaults to 1, while the other ids default to 0.
     */
    @JvmField
    var courseCategoryId: Int = 1

    @JvmField
    var levelId = 0

    /**
     * Assigned in the success callback just before the adapter is set.
     */
    private lateinit var shareBean: ShareBean
    private var disposable: Disposable? = null

    override fun getLayoutId(): Int = R.layout.activity_report
    override fun getTitleContent(): String {
        return getString(R.string.title_report_center)
    }

    override fun initView() {}

    override fun initData() {
        getReportList()
        findViewById<ListView>(R.id.lv_report).setOnItemClickListener { parent, view, position, id ->
            val reportBean = findViewById<ListView>(R.id.lv_report).getItemAtPosition(position) as ReportBean
            if (reportBean.isTitle) {
                return@setOnItemClickListener
            }
            // The share title has "%s" replaced with the child's nickname, and a null title or
            // content becomes an empty string.
            RouterEnter(this).build("/web/details")
                .push(hashMapOf(
                    "commonParams" to WebCommonParam("${reportBean.url}&from=familyApp",
                        true, false, "学习报告"),
                    "shareParams" to WebShareParams(R.mipmap.share_report,
                        "${reportBean.url}&from=familyApp",
                        shareBean.title?.replace("%s",UserManager.getInstance().getUserInfo().childNickname) ?: "",
                        shareBean.content ?: ""))
                )
        }
    }

    private fun getReportList() {
        // Subjects matched by isMorton use a separate endpoint that also sends levelId and
        // templateId.
        val observable = if (SubjectICommons.isMorton(subjectId)){
            transformData(RetrofitManager.getService().getMortonReportList(subjectId, courseId, unitId,
                courseCategoryId = courseCategoryId, levelId = levelId, templateId = templateId))
        }else{
            transformData(RetrofitManager.getService().getReportList(subjectId, courseId, unitId,
                courseCategoryId = courseCategoryId))
        }

        // Both outcomes call setViewState(2). A success with a null payload returns early and
        // leaves the list without an adapter.
        disposable = toSubscriber2(observable,
            onSuccessAction = {
                setViewState(2)
                val reportListData = it.get() ?: return@toSubscriber2
                shareBean = reportListData.share
                val list = reportListData.item
                findViewById<ListView>(R.id.lv_report).adapter =
                    ReportListAdapter(this@CourseReportListActivity, dealCourseReportData(list.toMutableList()))
            },
            onFailsAction = { _, code ->
                setViewState(2)
            })
    }

    // Flattens the reports into title rows, each followed by its homework rows
    private fun dealCourseReportData(data: MutableList<ReportBean>): MutableList<ReportBean> {
        // An empty list is returned unchanged.
        if (data.isEmpty()) {
            return data
        }
        val list = mutableListOf<ReportBean>()
        data.forEachIndexed { index, reportBean ->
            reportBean.isTitle = true
            // The label is "作品" plus the 1-based index as a Chinese digit, so the second report
            // becomes "作品二". Past nine, the digit is empty.
            reportBean.name = "作品${getChineseNumber(index + 1)}"
            // With a single report, no title row is added and only its homework rows appear.
            if (data.size > 1) {
                list.add(reportBean)
            }
            if (reportBean.homeworks.isNotEmpty()) {
                for (i in reportBean.homeworks.indices) {
                    val r = ReportBean(
                        "",
                        mutableListOf(),
                        reportBean.homeworks[i].name,
                        reportBean.homeworks[i].time,
                        reportBean.homeworks[i].url
                    )
                    r.isTitle = false
                    // The index counts down, so three homeworks get 3, 2 and 1.
                    r.homeworkIndex = reportBean.homeworks.size - i
                    list.add(r)
                }
            }
        }
        return list
    }


    override fun onDestroy() {
        super.onDestroy()
        // Disposing the request prevents the callbacks from touching views after the activity is
        // destroyed.
        disposable?.dispose()
    }

    /**
     * Maps 0 through 9 to Chinese digits. Any other value yields an empty string.
     */
    private fun getChineseNumber(num: Int): String {
        var chinese = ""
        when (num) {
            0 -> chinese = "零"
            1 -> chinese = "一"
            2 -> chinese = "二"
            3 -> chinese = "三"
            4 -> chinese = "四"
            5 -> chinese = "五"
            6 -> chinese = "六"
            7 -> chinese = "七"
            8 -> chinese = "八"
            9 -> chinese = "九"
        }
        return chinese
    }

    override fun isDefaultLoading(): Boolean = true
}
