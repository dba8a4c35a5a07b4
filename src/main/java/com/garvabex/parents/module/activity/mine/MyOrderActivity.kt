/*
 * Shows the signed-in user's orders in a list and opens an order's details when a row is tapped.
 * initView builds the title-bar link, the row click handler and the empty-state view. initData
 * then asks OrderListPresenter for the orders, and the result comes back through
 * onGetOrderListSuccess. A non-empty result fills the list; an empty one switches to the
 * empty-state view.
 */
package com.garvabex.parents.module.activity.mine

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.bean.response.OrderBean
import com.garvabex.parents.constant.Constants
import com.garvabex.parents.module.activity.web.WebDetailActivity
import com.garvabex.parents.module.adapter.OrderAdapter
import com.garvabex.parents.module.contract.OrderListContract
import com.garvabex.parents.module.presenter.OrderListPresenter
import org.jetbrains.anko.internals.AnkoInternals

class MyOrderActivity : BaseMvpActivity<OrderListContract.View, OrderListPresenter>(), OrderListContract.View {
    override fun getLayoutId() = R.layout.activity_my_order

    override fun getTitleContent() = getString(R.string.title_my_order)

    override fun initView() {
        // The inflated layout is cast straight to TextView, so view_title_right_tv must have a
        // TextView as its root or this line throws.
        val view: TextView = View.inflate(this, R.layout.view_title_right_tv, null) as TextView
        view.text = getString(R.string.sub_title_find_no_order)
        addTitleRightView(view, {
            // Tapping the title-bar text opens a web page for users who cannot find an order. The
            // second argument is passed as false.
            WebDetailActivity.startWebDetailActivity(this,
                    WebCommonParam(Constants.ConfigConstant.URL_NOT_FIND_ORDER, false))
        },10)

        val orderListView = findViewById<ListView>(R.id.lv_my_order)
        orderListView.setOnItemClickListener { _, _, position, _ ->
            val orderInfo = orderListView.getItemAtPosition(position) as OrderBean
            // Only the order number is handed on, under the "orderNumber" extra, so
            // OrderDetailsActivity must read that key.
            AnkoInternals.internalStartActivity(this, OrderDetailsActivity::class.java, arrayOf("orderNumber" to orderInfo.orderNumber))
        }
        // The no-order layout goes in the second slot; the other slots are left null.
        initViewState(null, View.inflate(this, R.layout.view_no_order, null), null, null)

    }

    override fun initData() {
        mPresenter.getOrderList()
    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int) {
    }

    override fun createPresenter() = OrderListPresenter()

    override fun onGetOrderListSuccess(data: MutableList<OrderBean>) {
        if (data.isEmpty()) {
            // With no orders, no adapter is set and state 5 of the base activity is shown instead.
            setViewState(5)
        } else {
            // Each successful load builds a new adapter, which replaces the rows from any earlier
            // load.
            findViewById<ListView>(R.id.lv_my_order).adapter = OrderAdapter(this,data)
        }
    }
}
