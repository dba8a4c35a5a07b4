/*
 * Wraps an inner RecyclerView adapter so that extra header views come before its rows and footer
 * views come after them, without changing the inner adapter. Positions run through the headers
 * first, then the inner items shifted by the header count, then the footers. Header and footer
 * view types are SparseArrayCompat keys offset from large bases, which lets onCreateViewHolder
 * tell them apart from the inner adapter's own types. Clicks and long clicks are routed to one
 * listener slot per ItemType, and the two setters can be called in either order.
 */
package com.garvabex.parents.base.adapter

import androidx.collection.SparseArrayCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder

/**
 * Adapter的包装类  用来添加Header与Footer
 */

class RecycleHeaderFooterWrapper<T : RecyclerView.ViewHolder>(private val mInnerAdapter: RecyclerView.Adapter<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * All three slots start as null, and a null slot makes clicks do nothing.
     */
    private var itemClick: OnItemClickListener? = null
    private var headItemClick: OnItemClickListener? = null
    private var footerItemClick: OnItemClickListener? = null

    private val headersCount: Int
        get() = mHeaderViews.size()

    private val footersCount: Int
        get() = mFootViews.size()

    //实际条目数量
    private val realItemCount: Int
        get() = mInnerAdapter.itemCount

    //头部View
    private val mHeaderViews = SparseArrayCompat<View>()
    //底部View
    private val mFootViews = SparseArrayCompat<View>()

    /**
     * Headers fill positions 0 to headersCount - 1, so with two headers position 1 is a header and
     * position 2 is not.
     */
    private fun isHeaderViewPos(position: Int): Boolean {
        return position < headersCount
    }

    /**
     * 判断是否是底部布局
     *
     * @param position
     * @return
     */
    private fun isFooterViewPos(position: Int): Boolean {
        // Footers begin right after the headers and inner items; with 2 headers and 5 items,
        // position 7 is the first footer.
        return position >= headersCount + realItemCount
    }

    /**
     * 添加一个headerView
     *
     * @param view
     */
    fun addHeaderView(view: View) {
        // The key is the base plus the current count, so the first header gets 100000 and the
        // second 100001. The key is also the view type, and keys are added in ascending order, so
        // keyAt(position) finds the header added at that position.
        mHeaderViews.put(BASE_ITEM_TYPE_HEADER + mHeaderViews.size(), view)
    }

    /**
     * 添加一个footerView
     *
     * @param view
     */
    fun addFootView(view: View) {
        // Footers follow the same scheme from their own base: 200000, then 200001, in the order
        // they are added.
        mFootViews.put(BASE_ITEM_TYPE_FOOTER + mFootViews.size(), view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        //headerview
        if (mHeaderViews.get(viewType) != null) {
            // The stored View itself becomes the item view, so each header key always wraps that
            // same View instance.
            val viewHolder = ViewHolder.createViewHolder(parent.context, mHeaderViews.get(viewType)!!)
            viewHolder.itemView.setOnClickListener( View.OnClickListener {
                // adapterPosition is read at click time and counts headers, so for a header it
                // equals its index among the headers.
                headItemClick?.onItemClickListener(it, viewHolder, viewHolder.adapterPosition)
            } )
            viewHolder.itemView.setOnLongClickListener {
                headItemClick?.onItemLongClickListener(it, viewHolder, viewHolder.adapterPosition)
                // Returning true consumes the long press even when no listener is set.
                true
            }
            return viewHolder
        } else if (mFootViews.get(viewType) != null) {//footview
            val viewHolder = ViewHolder.createViewHolder(parent.context, mFootViews.get(viewType)!!)
            viewHolder.adapterPosition
            viewHolder.itemView.setOnClickListener( View.OnClickListener {
                footerItemClick?.onItemClickListener(it, viewHolder, viewHolder.adapterPosition)
            } )
            viewHolder.itemView.setOnLongClickListener {
                footerItemClick?.onItemLongClickListener(it, viewHolder, viewHolder.adapterPosition)
                true
            }
            return viewHolder
        }

        //item
        var viewHolder = mInnerAdapter.onCreateViewHolder(parent, viewType)
        viewHolder.itemView.setOnClickListener {
            // The position passed here is the wrapper position, which is the inner index plus
            // headersCount.
            itemClick?.onItemClickListener(it, viewHolder, viewHolder.adapterPosition)
        }
        viewHolder.itemView.setOnLongClickListener {
            itemClick?.onItemLongClickListener(it, viewHolder, viewHolder.adapterPosition)
            true
        }
        return viewHolder
    }

    override fun getItemViewType(position: Int): Int {
        if (isHeaderViewPos(position)) {
            // Position 0 maps to key 100000, position 1 to 100001.
            return mHeaderViews.keyAt(position)
        } else if (isFooterViewPos(position)) {
            // With 2 headers and 5 items, position 8 gives footer index 1 and type 200001.
            return mFootViews.keyAt(position - headersCount - realItemCount)
        }
        // Inner view types pass through unchanged, so an inner type equal to a header or footer
        // key would be built as that header or footer instead.
        return mInnerAdapter.getItemViewType(position - headersCount)

    }

    /**
     * Headers and footers wrap fixed views, so there is nothing to bind for them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (isHeaderViewPos(position)) {
            return
        }

        if (isFooterViewPos(position)) {
            return
        }
        // The inner adapter receives its own index; position 3 with 2 headers binds inner item 1.
        mInnerAdapter.onBindViewHolder((holder as T), position - headersCount)
    }

    override fun getItemCount(): Int {
        // With 2 headers, 1 footer and 5 items, the count is 8.
        return headersCount + footersCount + realItemCount
    }

    /**
     * 设置点击事件类型
     */
    fun setOnItemClickListener(type: ItemType, onItemClickListener: (View, RecyclerView.ViewHolder, Int) -> Unit){
        // The slot is read before it is replaced, so the long-click half can still reach the
        // listener set earlier.
        val previous = listenerFor(type)
        val onItemClick = object : OnItemClickListener(){
            override fun onItemClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                onItemClickListener(view, viewHolder, position)
            }

            override fun onItemLongClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // Long clicks go to the earlier listener, which keeps a long-click handler already
                // set for this type.
                previous?.onItemLongClickListener(view, viewHolder, position)
            }
        }
        when(type){
            ItemType.TYPE_HEADER -> headItemClick = onItemClick
            ItemType.TYPE_ITEM -> itemClick = onItemClick
            ItemType.TYPE_FOOTER -> footerItemClick = onItemClick
        }
    }

    /**
     * 设置点击事件类型
     */
    fun setOnItemLongClickListener(type: ItemType, onItemLongClickListener: (View, RecyclerView.ViewHolder, Int) -> Unit) {
        val previous = listenerFor(type)
        val onItemClick = object : OnItemClickListener(){
            override fun onItemClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                // Clicks go to the earlier listener, which keeps a click handler already set for
                // this type.
                previous?.onItemClickListener(view, viewHolder, position)
            }

            override fun onItemLongClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
                onItemLongClickListener(view, viewHolder, position)
            }
        }
        // Click and long click share one slot per type; each setter keeps the other's listener
        // by passing its calls on to the previous one.
        when(type){
            ItemType.TYPE_HEADER -> headItemClick = onItemClick
            ItemType.TYPE_ITEM -> itemClick = onItemClick
            ItemType.TYPE_FOOTER -> footerItemClick = onItemClick
        }
    }


    /**
     * Returns the current slot for the type, or null if no setter has run for it yet.
     */
    private fun listenerFor(type: ItemType): OnItemClickListener? = when(type){
        ItemType.TYPE_HEADER -> headItemClick
        ItemType.TYPE_ITEM -> itemClick
        ItemType.TYPE_FOOTER -> footerItemClick
        else -> null
    }

    /**
     * 包装的onItemLitener
     */
    abstract class OnItemClickListener {
        /**
         * item click listener
         * @param view            item view
         * @param viewHolder      item viewHolder
         * @param position        item position
         */
        open fun onItemClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        }

        /**
         * item long click listener
         * @param view            item view
         * @param viewHolder      item viewHolder
         * @param position        item position
         */
        open fun onItemLongClickListener(view: View, viewHolder: RecyclerView.ViewHolder, position: Int) {
        }

    }

    /**
     * The bases are large so that header and footer keys stay apart from the small view types
     * inner adapters usually return.
     */
    companion object {

        //使用一个较大的值以免和条目的类型值有冲突
        private val BASE_ITEM_TYPE_HEADER = 100000
        private val BASE_ITEM_TYPE_FOOTER = 200000
    }
}
