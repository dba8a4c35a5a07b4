/*
 * Binds each Item to an item_main_part4 row: Glide loads the image URL, passed through checkHttps,
 * into iv_content with a default picture while loading or on error, and the title fills tv_name.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp

class MainPart4Adapter(val context: Context, val data: List<Item>) : LvCommonAdapter<Item>(context, R.layout.item_main_part4, data) {

    override fun convert(holder: ViewHolder, item: Item, position: Int) {
        // Glide requests are tied to the adapter's context, not to the row view.
        GlideApp.with(context)
                .load(checkHttps(item.img))
                .placeholder(R.mipmap.main_good_work_default)
                .error(R.mipmap.main_good_work_default)
                .into(holder.getView(R.id.iv_content) as ImageView)

        holder.setText(R.id.tv_name,item.title)

    }
}
