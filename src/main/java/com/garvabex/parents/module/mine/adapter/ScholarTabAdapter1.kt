/*
 * Pages a list of coupon lists in a ViewPager, with one page per inner list. An empty list shows a
 * placeholder layout; otherwise the page is a ListView backed by ScholarShipAdapter. Each page
 * reports its height for its position through addHeight, so the viewpager passed in must be a
 * ScrollWrapViewPager or the cast throws ClassCastException.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.garvabex.parents.R
import com.garvabex.parents.bean.response.ExpireCoupon
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.ScrollWrapViewPager

class ScholarTabAdapter1(val context: Context, val data : List<List<ExpireCoupon>>, val viewpager: ViewPager) : PagerAdapter() {
    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view : View
        if (data[position].isEmpty()) {
            view = View.inflate(context, R.layout.scholar_empty, null)
            container.addView(view)
            (viewpager as ScrollWrapViewPager).addHeight(position, DensityHelper.dp2px(400f))
        }else {
            view = View.inflate(context, R.layout.scholar_lv, null) as ListView
            view.adapter = ScholarShipAdapter(context, data[position])
            container.addView(view)
            // Measuring runs after addView, because the container then supplies default layout
            // params that the height can be written into.
            measureListViewHeight(view, position)
        }
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * 测量listview的高度并将ListView大小传送给Viewpager 便于其动态设置大小
     */
    private fun measureListViewHeight(listView: ListView, position: Int) {
        var originHeight = 0
        val adapter = listView.adapter ?: return

        for (i in 0 until adapter.count) {
            val listItem = adapter.getView(i, null, listView)
            // Passing 0 for both specs means unspecified, so each row is measured at its own
            // wanted height.
            listItem.measure(0,0)
            originHeight += listItem.measuredHeight
        }
        val layoutParams = listView.layoutParams
        // The total is the row heights plus one divider between each pair; for example, 3 rows of
        // 100px with 2px dividers give 304px.
        val wantedHeight = originHeight + (listView.dividerHeight * (adapter.count - 1))

        layoutParams.height = wantedHeight
        (this.viewpager as ScrollWrapViewPager).addHeight(position, wantedHeight)//将高度传递给父布局
        listView.layoutParams = layoutParams
    }
}
