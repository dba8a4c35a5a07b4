package com.garvabex.parents.base.adapter.recycleadaper

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView 通用 ViewHolder; looks each child view up once.
 */
class ViewHolder(val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val views = SparseArray<View>()

    /**
     * The child view with viewId, as a plain View.
     */
    fun getView(@IdRes viewId: Int): View {
        var view = views.get(viewId)
        if (view == null) {
            view = itemView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view
    }

    /**
     * The child view with viewId, as the type the caller names.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getTypedView")
    fun <T : View> getView(@IdRes viewId: Int): T = getView(viewId) as T

    fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    fun setVisible(@IdRes viewId: Int, visibility: Int): ViewHolder {
        getView(viewId).visibility = visibility
        return this
    }

    companion object {
        fun createViewHolder(context: Context, itemView: View): ViewHolder =
            ViewHolder(context, itemView)

        fun createViewHolder(context: Context, parent: ViewGroup, @LayoutRes layoutId: Int): ViewHolder =
            ViewHolder(context, LayoutInflater.from(context).inflate(layoutId, parent, false))
    }
}
