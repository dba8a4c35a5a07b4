/*
 * Lists learning reports for one subject, course and unit, and opens a tapped report in
 * WebDetailActivity with share settings. getReportList fills the list adapter and keeps the share
 * text from the same response. The row click listener then builds the share title and content from
 * that saved text.
 */
package com.garvabex.parents.module.activity.course

import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.param.WebShareParams
import com.garvabex.parents.bean.response.ReportBean
import com.garvabex.parents.bean.response.ShareBean
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.module.adapter.ReportListAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import kotlinx.android.synthetic.main.activity_report.*

class ReportListActivity : BaseStateTitleActivity() {

    // All three ids default to 0 when an extra is missing, and all are sent together in the report
    // request.
    private val subjectId by lazy { intent.getIntExtra("subjectId", 0) }
    private val courseId by lazy { intent.getIntExtra("courseId", 0) }
    private val unitId by lazy { intent.getIntExtra("unitId", 0) }

    // Set only by a successful getReportList response, and read by the row click listener.
    private var shareBean: ShareBean? = null

    override fun getTitleContent(): String {
        return getString(R.string.title_report_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initView() {
    }

    override fun initData() {
        getReportList()
        // Rows exist only after the response sets the adapter, so taps come after the share text
        // is stored.
        lv_report.setOnItemClickListener { _, _, position, _ ->
            val item = lv_report.getItemAtPosition(position) as ReportBean
            // Every "%s" in the share title becomes the child's nickname, so "%s report" with
            // nickname N gives "N report".
            val title = shareBean!!.title.replace("%s", CustomApplication.userInfo.childNickname)
            // The page title is fixed, while the share title, content and icon change only through
            // the share text.
            WebDetailActivity.startWebDetailActivity(this,
                    WebCommonParam(item.url, true, title = "学习报告"),
                    WebShareParams(title, shareBean!!.content, R.mipmap.share_report))
        }
    }

    override fun isDefaultLoading() = true

    private fun getReportList() {
        SubscribeObserver.toSubscriber2(DataTransformUtil.transformData(RetrofitManager.service.getReportList(subjectId, courseId, unitId)),
                { optionalDataGson ->
                    setViewState(2)
                    // Null data returns early, which leaves both the share text and the adapter
                    // unset.
                    val reportBean = optionalDataGson.get() ?: return@toSubscriber2
                    shareBean = reportBean.share
                    lv_report.adapter = ReportListAdapter(this, reportBean.item)
                }, { _, _ -> setViewState(2) })
    }

}
