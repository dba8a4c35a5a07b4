package com.garvabex.parents.base.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder

/**
 * RecyclerView 通用适配器: every item uses layoutId and is filled by convert.
 */
abstract class RecycleCommonAdapter<T>(
    protected val mContext: Context,
    @LayoutRes private val layoutId: Int,
    datas: List<T>
) : RecyclerView.Adapter<ViewHolder>() {

    var datas: List<T> = datas
        private set

    fun getItem(position: Int): T = datas[position]

    /** Shows another list and redraws. */
    fun refreshData(list: List<T>) {
        datas = list
        notifyDataSetChanged()
    }

    private var onItemClickListener: ((View, RecyclerView.ViewHolder, Int) -> Unit)? = null

    /**
     * Called with the item view, its holder and its adapter position when an item is clicked.
     */
    fun setOnItemClickListener(listener: (View, RecyclerView.ViewHolder, Int) -> Unit) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder.createViewHolder(mContext, parent, layoutId)
        holder.itemView.setOnClickListener {
            // A holder being removed has no position; such clicks are dropped.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.invoke(it, holder, position)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        convert(holder, datas[position], position)
    }

    override fun getItemCount(): Int = datas.size

    abstract fun convert(holder: ViewHolder, item: T, position: Int)
}
