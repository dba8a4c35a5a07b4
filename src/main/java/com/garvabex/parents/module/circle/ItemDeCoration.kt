/*
 * Gives each RecyclerView item a bottom offset of space pixels and sets no other side.
 */
package com.garvabex.parents.module.circle

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距：每一项下方留出 space 像素
 */
class ItemDeCoration(private val space: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = space
    }
}
