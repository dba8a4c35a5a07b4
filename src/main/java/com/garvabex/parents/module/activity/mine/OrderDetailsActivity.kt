/*
 * Shows one order's details and opens its invoice page on request. Loading starts in initData: the
 * presenter fetches the order by the number passed in the intent, and onGetOrderDetailsSuccess
 * fills the views. Tapping the bill row shows progress and asks the presenter for the invoice
 * state. The reply comes back through onGetInvoiceSuccess or onNetError, and each of them turns
 * progress off.
 */
package com.garvabex.parents.module.activity.mine

import android.view.View

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.bean.response.InvoiceBean
import com.garvabex.parents.bean.response.OrderDetailsBean
import com.garvabex.parents.dialog.InvoiceDescDialog
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.module.contract.OrderDetailsContract
import com.garvabex.parents.module.presenter.OrderDetailsPresenter
import kotlinx.android.synthetic.main.activity_order_details.*

class OrderDetailsActivity : BaseMvpActivity<OrderDetailsContract.View, OrderDetailsPresenter>(),
    OrderDetailsContract.View {
    // Read lazily on first use, so the intent extra is only looked up when initData or the click
    // handler first needs it; it is null if the extra is absent.
    private val orderNumber by lazy { intent.getStringExtra("orderNumber") }

    override fun createPresenter() = OrderDetailsPresenter()

    override fun getTitleContent() = getString(R.string.title_order_details)

    override fun initView() {
        lin_bill_details.setOnClickListener {
            setProgressState(true)
            // The progress shown here stays on until the presenter calls onGetInvoiceSuccess or
            // onNetError.
            mPresenter.getInvoiceState(orderNumber)
        }
    }

    override fun initData() {
        mPresenter.getOrderDetails(orderNumber)
    }

    override fun onGetOrderDetailsSuccess(data: OrderDetailsBean) {
        tv_order_title.text = data.title
        tv_pay_state.text = data.status
        tv_goods_price.text = data.originAmount
        tv_actual_price.text = data.amount
        tv_pay_method.text = data.payWay
        tv_pay_time.text = data.payTime
        tv_order_number.text = data.orderNumber
        tv_limit_discount_title.text = data.discountType
        tv_limit_discount.text = data.discountAmount
        tv_scholarship_discount.text = data.couponAmount
        // Each amount row is hidden together with its divider line when its value is null or
        // empty, e.g. an empty couponAmount hides both lin_scholar_ship and line_scholar_ship; the
        // text is still assigned above.
        lin_goods_price.visibility = if (data.originAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
        line_goods_price.visibility = if (data.originAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
        lin_scholar_ship.visibility = if (data.couponAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
        line_scholar_ship.visibility = if (data.couponAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
        lin_limit_discount.visibility = if (data.discountAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
        line_limit_discount.visibility = if (data.discountAmount.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onGetInvoiceSuccess(data: InvoiceBean) {
        setProgressState(false)
        // When checkResult is true the invoice page opens at once, with no dialog.
        if (data.checkResult) {
            WebDetailActivity.startWebDetailActivity(this, WebCommonParam(data.url, false))
        } else {
            // The dialog opens the invoice page once the user confirms
            InvoiceDescDialog(this) {
                WebDetailActivity.startWebDetailActivity(this, WebCommonParam(data.url, false))
            }.show()
        }
    }

    // The error details are not used; only the progress set on the bill-row tap is cleared.
    override fun onNetError(netType: Int, erMsg: String, errCode: Int) {
        setProgressState(false)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_order_details
    }
}
