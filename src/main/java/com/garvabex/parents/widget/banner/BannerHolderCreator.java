package com.garvabex.parents.widget.banner;

/**
 * 为轮播图的每一页创建一个 BannerViewHolder
 */
public interface BannerHolderCreator<VH extends BannerViewHolder> {

    VH createViewHolder();
}
