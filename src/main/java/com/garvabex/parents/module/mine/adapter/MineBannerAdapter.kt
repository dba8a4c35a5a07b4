/*
 * Supplies pages for the profile banner. Each instance inflates one ImageView lazily on first use,
 * and createView hands out that same view. onBind then loads the banner image into it with rounded
 * corners and a default placeholder.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.net.bean.response.ProfileBannerBean
import com.garvabex.parents.widget.banner.BannerViewHolder

class MineBannerAdapter(val context: Context) : BannerViewHolder<ProfileBannerBean> {

    private val imageView: ImageView by lazy {
        View.inflate(context, R.layout.mine_banner_item, null) as ImageView
    }

    override fun onBind(context: Context, position: Int, data: ProfileBannerBean) {
        HtGlide.loadRoundCornerImage(context, imageView, data.img, 6f, placeholder = R.mipmap.mine_banner_default)
    }

    override fun createView(context: Context?): View {
        return imageView
    }
}
