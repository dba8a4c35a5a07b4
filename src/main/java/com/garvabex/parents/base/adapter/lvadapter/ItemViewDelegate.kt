package com.garvabex.parents.base.adapter.lvadapter

import androidx.annotation.LayoutRes

/**
 * One row type of a MultiItemTypeAdapter: its layout, which rows it takes, and how it fills them.
 */
interface ItemViewDelegate<T> {

    @LayoutRes
    fun getItemViewLayoutId(): Int

    /**
     * True when this delegate draws the row at position.
     */
    fun isForViewType(item: T, position: Int): Boolean

    fun convert(holder: ViewHolder, t: T, position: Int)
}
