/*
 * Supplies one banner page view: an ImageView inflated from item_banner on first use, which
 * createView returns and onBind fills with the item's image.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.net.bean.response.Item
import com.garvabex.parents.widget.banner.BannerViewHolder

/**
 * banner适配器
 */
class BannerBannerViewHolder(val context: Context) : BannerViewHolder<Item> {
    /**
     * Lazy, so the view is inflated once per holder, and createView and onBind reach the same
     * instance whichever of them runs first.
     */
    private val imageView: ImageView by lazy {
        View.inflate(context, R.layout.item_banner, null) as ImageView
    }

    override fun onBind(context: Context, position: Int, data: Item) {
        HtGlide.loadImage(context, imageView, data.img, R.drawable.bg_6dp_e6eaed)
    }

    override fun createView(context: Context): View {
        return imageView
    }
}
