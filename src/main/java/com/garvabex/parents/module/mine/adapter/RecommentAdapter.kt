/*
 * Binds RecommendActivity.RemarkBean entries to item_recommend rows, showing the score with a 分
 * suffix, the reason text and a selected or unselected circle icon.
 */
package com.garvabex.parents.module.mine.adapter

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.module.mine.ui.RecommendActivity

class RecommentAdapter(val context: Context, val data: MutableList<RecommendActivity.RemarkBean>) : LvCommonAdapter<RecommendActivity.RemarkBean>(context, R.layout.item_recommend, data) {
    override fun convert(viewHolder: ViewHolder, item: RecommendActivity.RemarkBean, position: Int) {
        viewHolder.setText(R.id.tv_score, "${item.score}分")
        viewHolder.setText(R.id.tv_reason, item.desc)
        // The icon is chosen from isSelected at each bind, so a changed flag only shows once the
        // row is bound again.
        viewHolder.setImageResource(R.id.iv_status,  if (item.isSelected) R.mipmap.circle_selected else R.mipmap.circle_normal )
    }
}
