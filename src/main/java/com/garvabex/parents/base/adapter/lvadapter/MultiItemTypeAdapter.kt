package com.garvabex.parents.base.adapter.lvadapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * ListView adapter whose rows may have several layouts. Each row goes to the first added delegate
 * whose isForViewType accepts it; delegates must be added before the adapter is set on the list.
 */
open class MultiItemTypeAdapter<T>(protected val mContext: Context, protected val datas: List<T>) :
    BaseAdapter() {

    private val delegates = ArrayList<ItemViewDelegate<T>>()

    fun addItemViewDelegate(delegate: ItemViewDelegate<T>): MultiItemTypeAdapter<T> {
        delegates.add(delegate)
        return this
    }

    override fun getViewTypeCount(): Int = if (delegates.isEmpty()) 1 else delegates.size

    override fun getItemViewType(position: Int): Int {
        val item = datas[position]
        val index = delegates.indexOfFirst { it.isForViewType(item, position) }
        require(index >= 0) { "No ItemViewDelegate added for position $position" }
        return index
    }

    override fun getCount(): Int = datas.size

    override fun getItem(position: Int): T = datas[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val delegate = delegates[getItemViewType(position)]
        // The list only hands back a recycled view of the same view type.
        val holder = if (convertView == null) {
            val itemView = LayoutInflater.from(mContext)
                .inflate(delegate.getItemViewLayoutId(), parent, false)
            ViewHolder(mContext, itemView).also { itemView.tag = it }
        } else {
            convertView.tag as ViewHolder
        }
        delegate.convert(holder, getItem(position), position)
        return holder.convertView
    }
}
