/*
 * Shows a mixed list of ICommon items, with each row drawn by one of two delegates registered on
 * the MultiItemTypeAdapter base. For each position the base is expected to pick the delegate whose
 * isForViewType accepts the item. PoolOrderBean rows use one layout with a title and start time.
 * PurchaseBean rows use another with the course, the teacher and images loaded through Glide. Both
 * delegates are inner classes so they can reach the adapter's context for image loading.
 */
package com.garvabex.parents.module.course.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.GlideApp
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.lvadapter.ItemViewDelegate
import com.garvabex.parents.base.adapter.lvadapter.MultiItemTypeAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.ICommon
import com.garvabex.parents.net.bean.response.PoolOrderBean
import com.garvabex.parents.net.bean.response.PurchaseBean

class AllCourseAdapter(val context: Context, val data: List<ICommon>) : MultiItemTypeAdapter<ICommon>(context, data) {

    init {
        addItemViewDelegate(PoolOrderDelegate())
        addItemViewDelegate(PurchaseDelegate())
    }

    inner class PoolOrderDelegate : ItemViewDelegate<ICommon> {
        override fun isForViewType(item: ICommon, position: Int): Boolean {
            return item is PoolOrderBean
        }

        override fun convert(viewHolder: ViewHolder, bean: ICommon, position: Int) {
            // The type is checked again because convert receives the common ICommon type; an item
            // of another type leaves the row's views unchanged.
            if (bean is PoolOrderBean) {
                viewHolder.setText(R.id.tv_course_name, bean.orderTitle)
                viewHolder.setText(R.id.tv_course_desc, String.format("上课时间：%s", bean.startTimeString))
            }
        }

        override fun getItemViewLayoutId(): Int = R.layout.course_poolorder_item
    }

    inner class PurchaseDelegate : ItemViewDelegate<ICommon> {
        override fun isForViewType(item: ICommon, position: Int): Boolean {
            return item is PurchaseBean
        }

        override fun convert(viewHolder: ViewHolder, bean: ICommon, position: Int) {
            if (bean is PurchaseBean) {
                viewHolder.setText(R.id.tv_course_name, bean.name)
                viewHolder.setText(R.id.tv_course_desc, bean.description)
                // The teacher name, description and avatar are set from teacherInfo when it is
                // non-null and cleared otherwise. R.mipmap.yuhang is passed as the avatar's fallback image.
                bean.teacherInfo?.apply {
                    viewHolder.setText(R.id.tv_teacher_name, name)
                    viewHolder.setText(R.id.tv_teacher_desc, tips)
                    HtGlide.loadCircleImage(context, viewHolder.getView<ImageView>(R.id.iv_teacher_icon), img, R.mipmap.yuhang)
                } ?: run {
                    viewHolder.setText(R.id.tv_teacher_name, "")
                    viewHolder.setText(R.id.tv_teacher_desc, "")
                    // Clearing any pending Glide request for this view keeps an earlier avatar
                    // load from landing on a recycled row after the fallback image is set.
                    GlideApp.with(context).clear(viewHolder.getView<ImageView>(R.id.iv_teacher_icon))
                    viewHolder.getView<ImageView>(R.id.iv_teacher_icon).setImageResource(R.mipmap.yuhang)
                }

                // The course icon is loaded for every purchase row, and the default image shows
                // both while loading and when the load fails.
                GlideApp.with(context).load(bean.icon)
                        .placeholder(R.mipmap.course_icon_default)
                        .error(R.mipmap.course_icon_default)
                        .into(viewHolder.getView<ImageView>(R.id.iv_course_type))
            }
        }

        override fun getItemViewLayoutId(): Int = R.layout.course_purchase_item

    }

}
