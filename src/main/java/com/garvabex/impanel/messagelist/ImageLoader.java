package com.garvabex.impanel.messagelist;

import android.widget.ImageView;

/**
 * Supplied by the host. The adapter hands the same instance to every holder on bind.
 */
public interface ImageLoader {

    /**
     * 加载头像
     *
     * @param imageView ImageView
     * @param isSender  是否是发送者（true 是  false 否)
     */
    void loadAvatarImage(ImageView imageView, boolean isSender);

    /**
     * 加载图片
     *
     * @param imageView ImageView
     * @param url       图片链接
     */
    void loadImage(ImageView imageView, String url);
}
