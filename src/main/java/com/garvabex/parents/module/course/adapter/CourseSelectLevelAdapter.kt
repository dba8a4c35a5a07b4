/*
 * Shows course levels in a grid. The row at index selectLevel gets the orange selected look,
 * locked rows are greyed with a lock overlay, and the rest are plain. setSelectPos only stores the
 * new index, so the highlight changes once rows are bound again. The nested FirstItemDecoration
 * reads item types from this same adapter to space the grid.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.NewCourseItemBean
import com.garvabex.parents.utils.DensityHelper

class CourseSelectLevelAdapter(val context: Context, val data: MutableList<NewCourseItemBean>) :
    RecycleCommonAdapter<NewCourseItemBean>(context, R.layout.item_course_select_level, data) {
    /**
     * Adapter position of the highlighted row; it starts at the first row.
     */
    var selectLevel = 0
    override fun convert(holder: ViewHolder, item: NewCourseItemBean, position: Int) {
        var llRootView = holder.getView<View>(R.id.ll_level_root)
        var viewGrayLock = holder.getView<View>(R.id.v_gray_lock)
        var tvLevel = holder.getView<TextView>(R.id.tv_level_name)
        tvLevel.text = item.name
        // Selection is checked before the lock, so a selected locked level shows the selected look
        // and hides the lock overlay.
        if (position == selectLevel) { //被选中
            llRootView.setBackgroundResource(R.drawable.bg_course_selected_level)
            tvLevel.setTextColor(Color.parseColor("#FE8133"))
            viewGrayLock.gone()
        } else {
            if (item.locked) {//没解锁
                llRootView.setBackgroundResource(R.drawable.bg_course_select_level)
                tvLevel.setTextColor(Color.parseColor("#ACACAC"))
                viewGrayLock.visible()
            } else { //没选中,但是解锁
                llRootView.setBackgroundResource(R.drawable.bg_course_select_level)
                tvLevel.setTextColor(Color.parseColor("#333333"))
                viewGrayLock.gone()
            }
        }
    }

    /**
     * Only stores the index and does not notify the adapter, so the caller must trigger a rebind
     * for convert to redraw the rows.
     */
    fun setSelectPos(selectLevel: Int) {
        this.selectLevel = selectLevel
    }

    /**
     * Spacing of the level grid: full-width rows (headers) get room above them, level cells a gap
     * on each side.
     */
    class FirstItemDecoration(private val adapter: CourseSelectLevelAdapter) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            // Views that are being removed, or positions past the data, get no offsets, so getItem
            // is never called out of range.
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
            val gap = DensityHelper.dp2px(6.0f)
            // Items of type 1 get a 6dp gap on every side, so two neighbouring cells sit 12dp
            // apart. Any other type gets no side gaps and 12dp above it, except at position 0,
            // which gets no top gap.
            if (adapter.getItem(position).itemType == 1) {
                outRect.set(gap, gap, gap, gap)
            } else {
                outRect.set(0, if (position == 0) 0 else gap * 2, 0, 0)
            }
        }
    }
}
