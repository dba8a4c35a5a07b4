/*
 * Pages coupon lists in a ViewPager, one page per inner list of data: an empty list gets a
 * placeholder layout, and a non-empty one gets a ListView backed by ScholarShipAdapter. Every page
 * reports its height through addHeight on the pager, which is cast to ScrollWrapViewPager, so the
 * pager passed in must be that type. Each page object is its view, so isViewFromObject compares by
 * equality and destroyItem removes the view from the container.
 */
package com.garvabex.parents.module.adapter

import com.garvabex.parents.module.mine.adapter.ScholarShipAdapter
import android.content.Context
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import com.garvabex.parents.R
import com.garvabex.parents.bean.response.ExpireCoupon
import com.garvabex.parents.utils.DensityHelper
import com.garvabex.parents.widget.ScrollWrapViewPager

/**
 * description:适配器 用来显示已使用哪些已过期的优惠券
 */

class ScholarTabAdapter1(val context: Context,
                         val data: List<List<ExpireCoupon>>,
                         val viewpager: ViewPager)
    : PagerAdapter() {
    override fun isViewFromObject(view: View?, obj: Any?): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup?, position: Int): View {
        if (data[position].isEmpty()) {
            val view: View = View.inflate(context, R.layout.scholar_empty, null)
            container?.addView(view)
            (viewpager as ScrollWrapViewPager).addHeight(position, DensityHelper.dp2px(400f))
            return view
        } else {
            val lv = (View.inflate(context, R.layout.scholar_lv, null) as ListView)
            lv.adapter = ScholarShipAdapter(context, data[position])
            container?.addView(lv)
            // Measured after addView, so the ListView already has the layout params that
            // measureListViewHeight rewrites.
            measureListViewHeight(lv, position)
            return lv
        }
    }

    override fun destroyItem(container: ViewGroup?, position: Int, view: Any) {
        container?.removeView(view as View)
    }

    private fun measureListViewHeight(listView: ListView, position: Int) {
        val adapter = listView.adapter
        if (adapter == null) {
            return
        } else {
            var height = 0
            for (i in 0 until adapter.count) {
                val view = adapter.getView(i, null, listView)
                // Each row is built fresh and measured with zero specs (UNSPECIFIED), so it
                // reports its natural height.
                view.measure(0, 0)
                height += view.measuredHeight
            }

            val params = listView.layoutParams
            // The height is the sum of the rows plus one divider between each pair: 3 rows of
            // 100px with 2px dividers give 300 + 2*2 = 304.
            params.height = height + listView.dividerHeight * (adapter.count - 1)
            (viewpager as ScrollWrapViewPager).addHeight(position, height + listView.dividerHeight * (adapter.count - 1))
            listView.layoutParams = params
        }
    }
}
