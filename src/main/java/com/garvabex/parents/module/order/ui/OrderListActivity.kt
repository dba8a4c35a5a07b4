/*
 * Lists the user's orders in a ListView filled by OrderListPresenter, with view_no_order as the
 * empty layout. initData asks the presenter for the list, and the presenter answers through
 * onGetOrderListSuccess or onNetError, both of which call setViewState(2) first. A tapped order
 * with a non-empty number opens the "/main/order_detail" route. The title's right-hand text opens
 * a web page built from a configured URL.
 */
package com.garvabex.parents.module.order.ui

import android.text.TextUtils
import android.view.View
import android.widget.ListView
import android.widget.TextView

import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.module.adapter.OrderAdapter
import com.garvabex.parents.module.order.contract.OrderListContract
import com.garvabex.parents.module.order.presenter.OrderListPresenter
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.OrderBean
import com.garvabex.parents.pattern.BaseMvpActivity
import com.garvabex.parents.router.RouterEnter

class OrderListActivity:BaseMvpActivity<OrderListPresenter>(),OrderListContract.View {

    override fun createPresenter(): OrderListPresenter {
        return OrderListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_my_order
    }

    override fun getTitleContent(): String {
        return  getString(R.string.title_my_order)
    }

    override fun initStateView() {
        // Registers the list layout together with view_no_order as the layout used for the no-data
        // state.
        stateControlView.setContentLayout(getLayoutId(), nullDataLayout = View.inflate(this,R.layout.view_no_order,null))
    }

    override fun initView() {
        val findNoOrdersView = (View.inflate(this, R.layout.view_title_right_tv, null) as TextView)
        findNoOrdersView.text = getString(R.string.sub_title_find_no_order)
        // The tap pushes the "/web/details" route with a WebCommonParam wrapping
        // URL_NOT_FIND_ORDER under "commonParams".
        addTitleRightView(findNoOrdersView, {
            RouterEnter(this)
                .build("/web/details")
                .push(hashMapOf("commonParams" to WebCommonParam(Constants.ConfigConstant.URL_NOT_FIND_ORDER)))
        }, 10)

        findViewById<ListView>(R.id.lv_my_order).setOnItemClickListener { parent, view, position, id ->
            val itemAtPosition = findViewById<ListView>(R.id.lv_my_order).getItemAtPosition(position)
            // Rows that are not OrderBean, or that have an empty orderNumber, do nothing. Null
            // type and kind become "" and a null isParentOrder becomes false, so the route map
            // carries no nulls.
            if (itemAtPosition is OrderBean) {
                val order = itemAtPosition
                if (!TextUtils.isEmpty(order.orderNumber)) {
                    RouterEnter(this)
                            .build("/main/order_detail")
                            .push(hashMapOf(
                                    "orderNumber" to order.orderNumber,
                                    "orderType" to order.orderType.orEmpty(),
                                    "orderKind" to order.orderKind.orEmpty(),
                                    "isParentOrder" to (order.isParentOrder ?: false)))

                }
            }
        }
    }

    override fun initData() {
        mPresenter.getOrderList()
    }

    /**
     * An empty result switches the state on from 2 to 5. Otherwise a new OrderAdapter replaces the
     * list's adapter on each response.
     */
    override fun onGetOrderListSuccess(data: List<OrderBean>) {
        setViewState(2)
        if(data.isEmpty()){

            setViewState(5)

        }else{
            findViewById<ListView>(R.id.lv_my_order).adapter = OrderAdapter(this, data)
        }

    }

    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        // Errors only change the view state; no message is shown here.
        setViewState(2)
    }

    override fun isDefaultLoading(): Boolean {
        return true
    }

}
