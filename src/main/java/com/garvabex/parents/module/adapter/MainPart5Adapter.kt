/*
 * Binds each Item to an itemt_main_part5 row the same way MainPart4Adapter does, plus the
 * description. Glide loads the image URL, passed through checkHttps, into iv_content and falls
 * back to the default picture while loading or on error. The title and description then fill
 * tv_name and tv_desc.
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

class MainPart5Adapter(val context: Context, val data: List<Item>) : LvCommonAdapter<Item>(context, R.layout.itemt_main_part5, data) {
    override fun convert(holder: ViewHolder, item: Item, position: Int) {
        GlideApp.with(context)
                .load(checkHttps(item.img))
                .placeholder(R.mipmap.main_good_work_default)
                .error(R.mipmap.main_good_work_default)
                .into(holder.getView(R.id.iv_content) as ImageView)

        holder.setText(R.id.tv_name, item.title)
        holder.setText(R.id.tv_desc,item.description)

    }
}
