/*
 * Lists poster templates as images. Each row's selected state and image opacity follow the item's
 * isCurrent flag.
 */
package com.garvabex.parents.module.poster.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.net.bean.response.Poster

/**
 * 个性化海报模板列表：当前选中的模板高亮
 */
class CreatePosterAdapter(context: Context, list: List<Poster>) :
    RecycleCommonAdapter<Poster>(context, R.layout.item_create_poster, list) {

    /**
     * Exposes the adapter's current backing list to callers.
     */
    val data: List<Poster>
        get() = datas

    override fun convert(holder: ViewHolder, item: Poster, position: Int) {
        HtGlide.loadImage(mContext, holder.getView<ImageView>(R.id.iv_select_poster), item.url)
        holder.getView(R.id.rl_poster).isSelected = item.isCurrent
        // Templates that are not current are dimmed to 60% opacity, and the current one shows
        // fully.
        holder.getView(R.id.iv_select_poster).alpha = if (item.isCurrent) 1f else 0.6f
    }
}
