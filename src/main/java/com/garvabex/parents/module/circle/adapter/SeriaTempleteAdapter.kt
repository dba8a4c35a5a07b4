/*
 * Binds each series template to an item_serial_templete row through RecycleCommonAdapter. Each row
 * shows the avatar, the name, how many people have learned it, and how many of its lessons are
 * learned out of the total.
 */
package com.garvabex.parents.module.circle.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.net.bean.response.SeriaTempleteBean

/**
 * 系列课模板列表
 */
class SeriaTempleteAdapter(context: Context, data: List<SeriaTempleteBean>) :
    RecycleCommonAdapter<SeriaTempleteBean>(context, R.layout.item_serial_templete, data) {

    override fun convert(holder: ViewHolder, item: SeriaTempleteBean, position: Int) {
        HtGlide.loadImage(mContext, holder.getView(R.id.iv_templete) as ImageView, item.avatarUrl)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_learn_num, "${item.learnNum}人已学")
        // The counts are put straight into the text: learnedCount 3 and totalCount 10 give
        // 已学3/10节.
        holder.setText(R.id.tv_progress, "已学${item.learnedCount}/${item.totalCount}节")
    }
}
