/*
 * Turns MultiItemTypeAdapter into a single-layout ListView adapter: the init block registers one
 * delegate that forwards every row to the subclass's convert.
 */
package com.garvabex.parents.base.adapter

import android.content.Context
import androidx.annotation.LayoutRes
import com.garvabex.parents.base.adapter.lvadapter.ItemViewDelegate
import com.garvabex.parents.base.adapter.lvadapter.MultiItemTypeAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder

/**
 * ListView 通用适配器: every row uses layoutId and is filled by convert.
 */
abstract class LvCommonAdapter<T>(context: Context, @LayoutRes layoutId: Int, datas: List<T>) :
    MultiItemTypeAdapter<T>(context, datas) {

    init {
        addItemViewDelegate(object : ItemViewDelegate<T> {
            override fun getItemViewLayoutId(): Int = layoutId

            // Since this delegate accepts every row, it is index 0 for all positions, and any
            // delegate added later is never chosen because the first match wins.
            override fun isForViewType(item: T, position: Int): Boolean = true

            override fun convert(holder: ViewHolder, t: T, position: Int) {
                this@LvCommonAdapter.convert(holder, t, position)
            }
        })
    }

    abstract fun convert(holder: ViewHolder, item: T, position: Int)
}
