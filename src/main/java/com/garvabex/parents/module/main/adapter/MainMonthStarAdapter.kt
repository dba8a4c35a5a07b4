/*
 * Fills each item_main_month_star row from a MonthStarData: the video cover loaded with rounded
 * corners and a default placeholder, the video name, the browse count shaped by formatCount, and
 * the nickname.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.net.bean.response.MonthStarData

class MainMonthStarAdapter(val context: Context, val data: MutableList<MonthStarData>) :
        RecycleCommonAdapter<MonthStarData>(context, R.layout.item_main_month_star, data) {

    override fun convert(holder: ViewHolder, item: MonthStarData, position: Int) {
        // No corner radius is passed here, so the parameter's default value applies.
        HtGlide.loadRoundCornerImage(context, (holder.getView(R.id.iv_content) as ImageView), item.videoCover,
                placeholder = R.mipmap.main_good_work_default)

        holder.setText(R.id.tv_title, item.videoName)
        holder.setText(R.id.preview_count, item.realBrowse.formatCount())
        holder.setText(R.id.tv_user_name, item.nickName)
    }

}
