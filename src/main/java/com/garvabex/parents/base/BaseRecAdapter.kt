package com.garvabex.parents.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter base over a fixed list: subclasses build holders in onCreateHolder (using
 * getViewByRes for the item layout) and fill them in onHolder.
 */
abstract class BaseRecAdapter<T, VH : BaseRecViewHolder>(private val list: List<T>) :
    RecyclerView.Adapter<VH>() {

    /**
     * The RecyclerView that the holder being created belongs to.
     */
    private var parent: ViewGroup? = null

    abstract fun onCreateHolder(): VH

    abstract fun onHolder(holder: VH, bean: T, position: Int)

    /**
     * Inflates an item layout with the list's layout params; only valid inside onCreateHolder.
     */
    fun getViewByRes(@LayoutRes res: Int): View {
        val group = parent ?: throw IllegalStateException("getViewByRes is only valid in onCreateHolder")
        return LayoutInflater.from(group.context).inflate(res, group, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        this.parent = parent
        return onCreateHolder()
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        onHolder(holder, list[position], position)
    }

    override fun getItemCount(): Int = list.size
}
