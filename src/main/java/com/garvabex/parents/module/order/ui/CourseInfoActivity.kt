/*
 * Shows the course details of an order: course name, teacher, term, open time, and a row that
 * opens a teacher contact page. The details come either ready-made through the router-injected
 * serializable, or from the presenter, which is asked with the order number and answers through
 * onGetCourseInfo. Both paths end in updatePageUi, which fills the views, hides the rows whose
 * text is null or empty, and then switches the view state.
 */
package com.garvabex.parents.module.order.ui

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.module.course.contract.CourseInfoContract
import com.garvabex.parents.module.course.presenter.CourseInfoPresenter
import com.garvabex.parents.net.bean.response.CourseOrderInfo
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date

class CourseInfoActivity :
    BaseMvpActivity<CourseInfoPresenter>(),
    CourseInfoContract.View {

    @Autowired
    @JvmField
    var orderNumber = ""
    @Autowired
    @JvmField
    var courseName = ""

    /**
     * Filled by router injection with the course info that the order details screen passes on, and
     * read only through courseOrderInfo.
     */
    @Autowired
    @JvmField
    var courseOrderInfoSer: Serializable? = null
    /**
     * The getter prefers a value stored by onGetCourseInfo and otherwise casts the injected
     * serializable. It is null when neither is present, and a serializable of another type makes
     * the cast throw.
     */
    var courseOrderInfo: CourseOrderInfo? = null
        get() = field ?: courseOrderInfoSer as CourseOrderInfo?

    override fun createPresenter() = CourseInfoPresenter()

    override fun isDefaultLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_course_info
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_course_details)
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_course_name).text = courseName
        // courseOrderInfo is read when the row is tapped, so the classId in the URL comes from
        // whichever info has arrived by then.
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_wx_number)) {
            Log.e("devtag", "4")
            val url: String = (Constants.ConfigConstant.URL_TEACHER_WX) + "?classId=" + courseOrderInfo?.classId
            val able = RouterEnter(this).build(url)
            UrlStepRouter.pageStep(able, url, HashMap())
        }
    }

    override fun initData() {
        // Injected info wins, and the network request is made only when no info was passed and the
        // order number is non-empty. With neither, nothing fills the page.
        if (courseOrderInfo != null) {
            updatePageUi(courseOrderInfo)
        } else if (!TextUtils.isEmpty(orderNumber)) {
            mPresenter.getCourseInfo(orderNumber)
        }
    }

    override fun onGetCourseInfo(info: CourseOrderInfo) {
        courseOrderInfo = info
        updatePageUi(info)
    }

    @SuppressLint("SimpleDateFormat")
    private fun updatePageUi(info: CourseOrderInfo?) {
        // info.teacher is dereferenced directly, and each row is hidden only when its own text
        // (termName, nickname or wxId) is null or empty. Date reads classopenTime as milliseconds
        // since the epoch and formats it in the device's time zone.
        info?.apply {
            findViewById<TextView>(R.id.tv_teacher).text = info.teacher.nickname
            findViewById<TextView>(R.id.tv_class).text = info.termName
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
            findViewById<TextView>(R.id.tv_open_time).text = simpleDateFormat.format(Date(info.classopenTime))
            findViewById<LinearLayout>(R.id.lin_class).visibility = if (info.termName.isNullOrEmpty()) GONE else VISIBLE
            findViewById<View>(R.id.view_line_class).visibility = if (info.termName.isNullOrEmpty()) GONE else VISIBLE
            findViewById<LinearLayout>(R.id.lin_teacher).visibility = if (info.teacher.nickname.isNullOrEmpty()) GONE else VISIBLE
            findViewById<View>(R.id.view_line_teacher).visibility = if (info.teacher.nickname.isNullOrEmpty()) GONE else VISIBLE
            findViewById<LinearLayout>(R.id.lin_wx_number).visibility = if (info.teacher.wxId.isNullOrEmpty()) GONE else VISIBLE
        }
        // Runs even when info is null, so the page leaves its loading state either way, with the
        // same state value that onNetError sets.
        setViewState(2)
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setViewState(2)
    }
}
