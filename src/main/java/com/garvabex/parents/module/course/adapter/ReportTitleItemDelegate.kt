/*
 * Renders the title rows of a ReportBean list, those with isTitle true, showing only the name. Its
 * isForViewType is the exact complement of ReportContentItemDelegate's, so every row matches
 * exactly one of the two delegates.
 */
package com.garvabex.parents.module.course.adapter

import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.lvadapter.ItemViewDelegate
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.net.bean.response.ReportBean

class ReportTitleItemDelegate : ItemViewDelegate<ReportBean> {
    override fun getItemViewLayoutId(): Int = R.layout.item_course_title

    override fun isForViewType(item: ReportBean, position: Int): Boolean {
        return item.isTitle
    }

    override fun convert(holder: ViewHolder, t: ReportBean, position: Int) {
        holder.setText(R.id.tv_course_module, t.name)
    }
}
