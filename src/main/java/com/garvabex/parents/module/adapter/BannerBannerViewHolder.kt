/*
 * Renders one banner page: the holder owns a single ImageView that createView returns and onBind
 * fills, loading the item's image URL (passed through checkHttps) with Glide and showing the
 * default banner drawable while loading or on error.
 */
package com.garvabex.parents.module.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garvabex.parents.R
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.extention.checkHttps
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.parents.widget.banner.BannerViewHolder

class BannerBannerViewHolder(val context: Context) : BannerViewHolder<Item> {
    /**
     * Inflated on first use, so createView and onBind work on the same view.
     */
    private val imageView: ImageView by lazy {
        View.inflate(context, R.layout.item_banner, null) as ImageView
    }

    override fun onBind(context: Context?, position: Int, item: Item) {
        GlideApp.with(context)
                .load(checkHttps(item.img))
                .placeholder(R.mipmap.main_banner)
                .error(R.mipmap.main_banner)
                .into(imageView)
    }

    override fun createView(context: Context?): View {
        return imageView
    }

}
