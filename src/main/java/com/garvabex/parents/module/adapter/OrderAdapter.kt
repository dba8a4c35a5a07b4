/*
 * Binds each order to a row: the title, the payment time after a fixed label, and the amount as
 * styled text whose first character is smaller than the rest.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.OrderBean

/**
 *
 * 订单列表
 *
 */

class OrderAdapter(val context: Context, val data: List<OrderBean>) :
    LvCommonAdapter<OrderBean>(context, R.layout.item_lv_order, data) {
    override fun convert(viewHolder: ViewHolder, item: OrderBean, position: Int) {
        viewHolder.setText(R.id.tv_class_name,item.title)
        viewHolder.setText(R.id.tv_pay_time,"支付时间： "+item.payTime)

        // The amount string is wrapped so that separate text sizes can be applied to character
        // ranges.
        val sp = SpannableString(item.amount)
        val sp1 = AbsoluteSizeSpan(12, true)
        val sp2 = AbsoluteSizeSpan(16, true)
        // The true flag means dip units, so the first character is drawn at 12dp and the rest at
        // 16dp; for an amount "x35", "x" is small and "35" is large.
        sp.setSpan(sp1,0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        sp.setSpan(sp2,1,sp.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        (viewHolder.getView(R.id.tv_price) as TextView).text = sp
    }
}
