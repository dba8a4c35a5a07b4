/*
 * Binds each LiveData into an item_living_list row: title, online viewer count, the cover and the
 * course cover with rounded corners, the course title and the price. Null text and image fields
 * become empty strings before they reach the views.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.net.bean.response.LiveData

class LiveListAdapter(context: Context, data: List<LiveData>) : RecycleCommonAdapter<LiveData>(context, R.layout.item_living_list, data) {

    override fun convert(holder: ViewHolder, item: LiveData, position: Int) {
        holder.setText(R.id.tv_living_title, item.title ?: "")
        // formatCount shapes viewNum, then the suffix meaning "people watching" is appended.
        holder.setText(R.id.tv_living_online_count, item.viewNum.formatCount() + "人在看")
        // The covers load through the application context, not the adapter's context, with an 8f
        // radius for the main cover and 4f for the course cover.
        HtGlide.loadRoundCornerImage(
            CustomApplication.context, holder.getView(R.id.iv_living_cover) as ImageView, item.image ?: "",
            8f, placeholder = R.drawable.bg_round_8dp_f3f5f7
        )
        HtGlide.loadRoundCornerImage(
            CustomApplication.context,
            holder.getView(R.id.iv_living_course_cover) as ImageView,
            item.courseImage ?: "",
            4f,
            placeholder = R.drawable.bg_round_4dp_white
        )
        holder.setText(R.id.iv_living_course_title, item.courseTitle ?: "")
        // coursePrice is divided by 100 before it is shown as text.
        holder.setText(R.id.tv_living_course_price, (item.coursePrice / 100).toString())
        // Hides the divider only under the last row, judged against the current size of datas.
        holder.setVisible(R.id.v_divider, if (position == datas.size - 1) View.GONE else View.VISIBLE)
    }
}
