/*
 * Binds Item entries to item_main_part4 rows: the image gets a height computed once from the
 * screen width, loads with a 6f corner radius, and the title is shown.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.Item

class MainPart4Adapter(val context: Context, val data: MutableList<Item>) :
        LvCommonAdapter<Item>(context, R.layout.item_main_part4, data) {

    var height = 150

    /**
     * 150 is only the starting value; on a 1080 px wide screen the height becomes 259 (from
     * 259.2).
     */
    init {
        val displayMetrics = context.resources.displayMetrics
        height = displayMetrics?.let { (it.widthPixels * 0.24).toInt() }!!
    }

    override fun convert(holder: ViewHolder, item: Item, position: Int) {
        (holder.getView(R.id.iv_content) as ImageView).layoutParams.height = height
        HtGlide.loadRoundCornerImage(context, (holder.getView(R.id.iv_content) as ImageView), item.img,
                6f, placeholder = R.mipmap.main_good_work_default)

        holder.setText(R.id.tv_title, item.title)
    }

}
