/*
 * Binds Item entries to item_main_part5 rows, loading img with a 6f corner radius and placeholder,
 * and showing the title plus the description, which goes into the view with id tv_user_name.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.Item

class MainPart5Adapter(val context: Context, val data: MutableList<Item>) : LvCommonAdapter<Item>(context, R.layout.item_main_part5, data) {

    override fun convert(holder: ViewHolder, item: Item, position: Int) {
        HtGlide.loadRoundCornerImage(context, (holder.getView(R.id.iv_content) as ImageView), item.img,
                6f, placeholder = R.mipmap.main_good_work_default)

        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_user_name, item.description)
    }

}
