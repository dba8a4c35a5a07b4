package com.garvabex.parents.widget.banner;

import android.content.Context;
import android.view.View;

/**
 * 轮播图的一页：createView 创建页面的 View，onBind 把第 position 条数据绑定上去。
 */
public interface BannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
