/*
 * Caches the child views of one ListView row by id, so that findViewById runs once per id for each
 * row view. The chained setters look their views up through that cache.
 */
package com.garvabex.parents.base.adapter.lvadapter

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes

/**
 * ListView 条目的 ViewHolder. It is stored as the tag of its convertView, and looks each child up
 * once.
 */
class ViewHolder(val context: Context, val convertView: View) {

    /**
     * Keyed by view id, and it lives as long as the holder, which stays attached to its recycled
     * row view as its tag.
     */
    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T {
        var view = views.get(viewId)
        // An id that is missing from the layout makes findViewById return null. That null is
        // stored, so the next call searches again.
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        // The cast is unchecked, so asking for the wrong view type fails where the caller uses the
        // result, not here.
        return view as T
    }

    /**
     * Each setter returns the holder, so calls can chain, as in
     * holder.setText(...).setVisible(...).
     */
    fun setText(@IdRes viewId: Int, text: CharSequence?): ViewHolder {
        getView<TextView>(viewId).text = text
        return this
    }

    /**
     * @param visibility View.VISIBLE, View.INVISIBLE or View.GONE
     */
    fun setVisible(@IdRes viewId: Int, visibility: Int): ViewHolder {
        getView<View>(viewId).visibility = visibility
        return this
    }

    fun setBackgroundRes(@IdRes viewId: Int, @DrawableRes backgroundRes: Int): ViewHolder {
        getView<View>(viewId).setBackgroundResource(backgroundRes)
        return this
    }

    fun setImageResource(@IdRes viewId: Int, @DrawableRes resId: Int): ViewHolder {
        getView<ImageView>(viewId).setImageResource(resId)
        return this
    }
}
