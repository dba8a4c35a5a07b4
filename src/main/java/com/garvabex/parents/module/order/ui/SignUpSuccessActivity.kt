/*
 * Loads the course for an order number and shows its head teacher. When a teacher nickname is
 * present, the page shows that teacher's avatar, name, WeChat id and QR code, and the id can be
 * copied. Otherwise it shows the entry for adding a teacher through a web page. A missing order
 * number or a failed request skips straight to that no-teacher layout. courseOrderInfo holds the
 * last loaded info, and both click actions read it.
 */
package com.garvabex.parents.module.order.ui

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.module.course.contract.CourseInfoContract
import com.garvabex.parents.module.course.presenter.CourseInfoPresenter
import com.garvabex.parents.net.bean.response.CourseOrderInfo
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.utils.ClipboardUtils
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.utils.ToastUtil

/**
 * 报名成功页：按订单号取课程信息，有班主任时显示老师和微信号（可复制），
 * 否则显示添加老师的二维码入口。
 */
class SignUpSuccessActivity : BaseMvpActivity<CourseInfoPresenter>(), CourseInfoContract.View {

    /**
     * The field is exposed for route injection, and initView falls back to the intent extra when
     * it is null.
     */
    @JvmField
    var orderNumber: String? = null

    /**
     * Stays null until onGetCourseInfo runs, so taps made earlier copy nothing and send a null
     * classId.
     */
    private var courseOrderInfo: CourseOrderInfo? = null

    override fun createPresenter() = CourseInfoPresenter()

    override fun isDefaultLoading(): Boolean = true

    override fun getLayoutId(): Int = R.layout.activity_sign_up

    override fun getTitleContent(): String = getString(R.string.title_sign_up_success)

    override fun initView() {
        if (orderNumber == null) {
            orderNumber = intent.getStringExtra("orderNumber")
        }
        DealDoubleClickHelper.click(findViewById<TextView>(R.id.tv_copy)) {
            // The id is copied, and the toast shown, only when the teacher has a non-empty WeChat
            // id.
            val wxId = courseOrderInfo?.teacher?.wxId
            if (!TextUtils.isEmpty(wxId)) {
                ClipboardUtils.copyContentToClipboard(wxId, this)
                ToastUtil.showToast(getString(R.string.sign_up_copy_success))
            }
        }
        DealDoubleClickHelper.click(findViewById<TextView>(R.id.tv_add_teacher_wx)) {
            // The page URL is the configured teacher-WeChat address plus a classId query.
            // UrlStepRouter opens it with no extra parameters.
            val url: String = Constants.ConfigConstant.URL_TEACHER_WX + "?classId=" + courseOrderInfo?.classId
            UrlStepRouter.pageStep(RouterEnter(this).build(url), url, HashMap())
        }
    }

    override fun initData() {
        // Without an order number, no request is made and the no-teacher layout is shown.
        if (TextUtils.isEmpty(orderNumber)) {
            setViewState(2)
            findViewById<LinearLayout>(R.id.lin_has_teacher).visibility = View.GONE
            findViewById<LinearLayout>(R.id.lin_not_has_teacher).visibility = View.VISIBLE
            return
        }
        // The isEmpty check above guarantees a non-null value here.
        mPresenter.getCourseInfo(orderNumber!!)
    }

    override fun onGetCourseInfo(info: CourseOrderInfo) {
        setViewState(2)
        courseOrderInfo = info
        // Only the nickname decides which layout shows. The WeChat row is hidden separately when
        // wxId is empty.
        val hasTeacher = !info.teacher.nickname.isNullOrEmpty()
        findViewById<LinearLayout>(R.id.lin_has_teacher).visibility = if (hasTeacher) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.lin_not_has_teacher).visibility = if (hasTeacher) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_teacher_name).text = info.teacher.nickname
        findViewById<TextView>(R.id.tv_we_number).text = info.teacher.wxId
        findViewById<LinearLayout>(R.id.lin_copy_add_WeNumber).visibility = if (info.teacher.wxId.isNullOrEmpty()) View.GONE else View.VISIBLE
        HtGlide.loadCircleImage(this, findViewById<ImageView>(R.id.iv_head), info.teacher.avatarUrl)
        HtGlide.loadImage(this, findViewById<ImageView>(R.id.iv_qrCode), info.teacher.wxQrcode)
    }

    /**
     * A failed request falls back to the same no-teacher layout used when the order number is
     * empty.
     */
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setViewState(2)
        findViewById<LinearLayout>(R.id.lin_has_teacher).visibility = View.GONE
        findViewById<LinearLayout>(R.id.lin_not_has_teacher).visibility = View.VISIBLE
    }
}
