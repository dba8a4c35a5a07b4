/*
 * Shows one order's payment breakdown and offers three actions: invoice, course details and
 * refund. initData sends two independent presenter requests with the injected order number.
 * onGetOrderDetailsSuccess fills the price rows and keeps the title, while onGetCourseInfo keeps
 * the course info and decides whether the course row reacts. A tap on the course row forwards both
 * kept values to the course info screen, so that screen can skip its own request. The invoice row
 * shows a progress state until onGetInvoiceSuccess or onNetError clears it.
 */
package com.garvabex.parents.module.order.ui

import android.text.TextUtils
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.dialog.InvoiceDescDialog
import com.garvabex.parents.module.order.contract.OrderDetailsContract
import com.garvabex.parents.module.order.presenter.OrderDetailsPresenter
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.CourseOrderInfo
import com.garvabex.parents.net.bean.response.InvoiceBean
import com.garvabex.parents.net.bean.response.OrderDetailsBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

class OrderDetailsActivity :
    BaseMvpActivity<OrderDetailsPresenter>(),
    OrderDetailsContract.View {

    @Autowired
    @JvmField
    var orderNumber = ""
    @Autowired
    @JvmField
    var orderType = ""
    @Autowired
    @JvmField
    var orderKind = ""
    /**
     * Passed unchanged, together with orderKind, to the invoice state request.
     */
    @Autowired
    @JvmField
    var isParentOrder = false

    /**
     * Set from the order title once the details arrive, and empty until then, so a course-row tap
     * before that sends an empty name.
     */
    private var courseName = ""
    /**
     * Null until onGetCourseInfo delivers a value, and while it is null, taps on the course row do
     * nothing.
     */
    private var courseOrderInfo: CourseOrderInfo? = null

    override fun createPresenter() = OrderDetailsPresenter()

    override fun isDefaultLoading(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_order_details)
    }

    override fun initView() {
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_bill_details)) {
            // Progress is shown before the request starts and is cleared by onGetInvoiceSuccess on
            // success or by onNetError on failure.
            setProgressState(true)
            mPresenter.getInvoiceState(orderNumber, orderKind, isParentOrder)
        }
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_course)) {
            if (courseOrderInfo != null) {
                // The keys match the fields CourseInfoActivity injects, and the info travels as a
                // serializable so that screen can render it without a second request.
                RouterEnter(this).build("/order/course_info")
                    .push(
                        hashMapOf(
                            "orderNumber" to orderNumber,
                            "courseName" to courseName,
                            "courseOrderInfoSer" to courseOrderInfo!!
                        )
                    )
            }
        }
        DealDoubleClickHelper.click(findViewById<LinearLayout>(R.id.lin_refund)) {
            // URL_REFUND is used as a format string whose placeholder receives the order number.
            RouterEnter(this)
                .build("/web/details")
                .push(
                    hashMapOf(
                        "commonParams" to WebCommonParam(
                            String.format(
                                Constants.ConfigConstant.URL_REFUND,
                                orderNumber
                            )
                        )
                    )
                )
            // The click event is recorded after the navigation call, carrying the order number as
            // its only property.
            StatisticsUtil.track(
                EventParamEnum.FAMILY_CLICK_APPLY_REFUND.eventName,
                JSONObject().put("orderNumber", orderNumber)
            )
        }
    }

    override fun initData() {
        // With no order number nothing can be requested, so a toast shows and the screen closes.
        if (TextUtils.isEmpty(orderNumber)) {
            ToastUtil.showToast(getString(R.string.hint_net_loading_fails))
            finish()
        } else {
            // The two requests do not depend on each other, and their callbacks may arrive in
            // either order.
            mPresenter.getOrderDetails(orderNumber, orderType)
            mPresenter.getCourseInfo(orderNumber)
        }
    }

    override fun onGetOrderDetailsSuccess(data: OrderDetailsBean) {
        // Leaves the loading state first, with the same state value that onNetError uses.
        setViewState(2)
        courseName = data.title
        findViewById<TextView>(R.id.tv_order_title).text = data.title
        findViewById<TextView>(R.id.tv_pay_state).text = data.status
        findViewById<TextView>(R.id.tv_goods_price).text = data.originAmount
        findViewById<TextView>(R.id.tv_actual_price).text = data.amount
        findViewById<TextView>(R.id.tv_pay_method).text = data.payWay
        findViewById<TextView>(R.id.tv_pay_time).text = data.payTime
        findViewById<TextView>(R.id.tv_order_number).text = data.orderNumber
        findViewById<TextView>(R.id.tv_limit_discount_title).text = data.discountType
        findViewById<TextView>(R.id.tv_limit_discount).text = data.discountAmount
        findViewById<TextView>(R.id.tv_scholarship_discount).text = data.couponAmount
        // Each optional amount hides both its row and its divider line when the amount is null or
        // empty.
        findViewById<LinearLayout>(R.id.lin_goods_price).visibility = if (data.originAmount.isNullOrEmpty()) GONE else VISIBLE
        findViewById<View>(R.id.line_goods_price).visibility = if (data.originAmount.isNullOrEmpty()) GONE else VISIBLE
        findViewById<LinearLayout>(R.id.lin_scholar_ship).visibility = if (data.couponAmount.isNullOrEmpty()) GONE else VISIBLE
        findViewById<View>(R.id.line_scholar_ship).visibility = if (data.couponAmount.isNullOrEmpty()) GONE else VISIBLE
        findViewById<LinearLayout>(R.id.lin_limit_discount).visibility = if (data.discountAmount.isNullOrEmpty()) GONE else VISIBLE
        findViewById<View>(R.id.line_limit_discount).visibility = if (data.discountAmount.isNullOrEmpty()) GONE else VISIBLE
    }

    override fun onGetInvoiceSuccess(data: InvoiceBean) {
        setProgressState(false)
        // When the check passes, the invoice web page opens at once. Otherwise a dialog first
        // shows the fail reason, and its callback opens the same URL.
        if (data.checkResult) {
            RouterEnter(this).build("/web/details")
                .push(hashMapOf("commonParams" to WebCommonParam(data.url)))
        } else {
            val invoiceDescDialog = InvoiceDescDialog(this) {
                RouterEnter(this).build("/web/details")
                    .push(hashMapOf("commonParams" to WebCommonParam(data.url)))
            }
            invoiceDescDialog.setTip(data.checkResultFailReason)
            invoiceDescDialog.show()
        }
    }

    override fun onGetCourseInfo(info: CourseOrderInfo?) {
        courseOrderInfo = info
        info?.apply {
            // The course label shows, and the course row is clickable, only when the teacher
            // nickname is non-empty. A null info clears the kept course info but leaves the views
            // as they were.
            findViewById<TextView>(R.id.tv_course_info).visibility = if (info.teacher.nickname.isNullOrEmpty()) GONE else VISIBLE
            findViewById<LinearLayout>(R.id.lin_course).isClickable = !info.teacher.nickname.isNullOrEmpty()
        }
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // One handler covers every request, so it clears both the invoice progress and the page
        // loading state whichever call failed.
        setProgressState(false)
        setViewState(2)
    }
}
