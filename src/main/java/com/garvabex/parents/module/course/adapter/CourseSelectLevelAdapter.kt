package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.NewCourseItemBean

class CourseSelectLevelAdapter(val context: Context, val data: MutableList<NewCourseItemBean>) :
    RecycleCommonAdapter<NewCourseItemBean>(context, R.layout.item_course_select_level, data) {
    /**
     * Index of the highlighted level. It starts at the first row.
     */
    var selectLevel = 0
    override fun convert(holder: ViewHolder, item: NewCourseItemBean, position: Int) {
        var llRootView = holder.getView<View>(R.id.ll_level_root)
        var viewGrayLock = holder.getView<View>(R.id.v_gray_lock)
        var tvLevel = holder.getView<TextView>(R.id.tv_level_name)
        tvLevel.text = item.name
        // Selection wins over lock state, so a selected locked level still gets the orange style
        // and no gray overlay.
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
     * Only stores the index. Rows keep their old style until the adapter is notified to redraw.
     */
    fun setSelectPos(selectLevel: Int) {
        this.selectLevel = selectLevel
    }
}
