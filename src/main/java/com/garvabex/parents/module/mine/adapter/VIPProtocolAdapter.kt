/*
 * Lists VIP protocol entries, with a company name heading above each protocol name. The heading is
 * hidden when the previous entry has the same multiBodyId, so consecutive entries share one
 * heading.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import android.view.View
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.net.bean.response.VipProtocolBean

class VIPProtocolAdapter(val context: Context, var data: List<VipProtocolBean.ProtocolInfo>) : RecycleCommonAdapter<VipProtocolBean.ProtocolInfo>(context, R.layout.item_vip_protocol, data) {


    override fun convert(holder: ViewHolder, item: VipProtocolBean.ProtocolInfo, position: Int) {
        // The heading is reset to visible first because holders are reused; for example,
        // multiBodyIds A, A, B show the heading only at positions 0 and 2.
        holder.getView(R.id.tv_company_name).visibility = View.VISIBLE
        if (position > 0) {
            item.run {
                if (this.multiBodyId == getData(position - 1)?.multiBodyId) {
                    holder.getView(R.id.tv_company_name).visibility = View.GONE
                }
            }
        }

        holder.setText(R.id.tv_company_name, item.protocolName)
        holder.setText(R.id.tv_protocol_name, item.secondProtocolName)
    }

    fun getData(position: Int) : VipProtocolBean.ProtocolInfo? {
        return data?.run {
            // Returns null for any position past the end instead of throwing.
            if (this.size <= position) return null

            this[position]
        }
    }
}
