/*
 * Binds ArticleData into item_main_knowledge rows: a cover sized from the screen width, the title
 * and a read count. The last row's footer depends on showBottom, while every other row shows its
 * bottom line and hides tv_last_data.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.extention.gone
import com.garvabex.parents.extention.visible
import com.garvabex.parents.net.bean.response.ArticleData

class MainKnowledgeAdapter(val context: Context, val data: MutableList<ArticleData>,
                           val showBottom: Boolean) :
        RecycleCommonAdapter<ArticleData>(context, R.layout.item_main_knowledge, data) {

    var picWidth = 100
    var picHeight = 70

    /**
     * Sizing runs once per adapter from the screen width, so 100 and 70 are only starting values;
     * on a 1080 px wide screen picWidth = 291 (from 291.6) and picHeight = 203 (from 203.7).
     */
    init {
        picWidth = (context.resources.displayMetrics.widthPixels * 0.27).toInt()
        picHeight = (picWidth * 0.7).toInt()
    }

    override fun convert(holder: ViewHolder, item: ArticleData, position: Int) {
        val ivContent = holder.getView(R.id.iv_content) as ImageView
        // Writes into the existing layout params on every bind, so recycled views get the same
        // size.
        ivContent.layoutParams.width = picWidth
        ivContent.layoutParams.height = picHeight
        HtGlide.loadRoundCornerImage(context, (holder.getView(R.id.iv_content) as ImageView), item.articleCover,
                placeholder = R.mipmap.main_good_work_default)

        holder.setText(R.id.tv_title, item.articleTitle)
        // The template appends the text meaning "people read" to the formatted realBrowse.
        holder.setText(R.id.tv_preview_count, String.format("%s人阅读", item.realBrowse.formatCount()))
        if(position != data.size - 1){
            holder.getView(R.id.v_bottom_line).visible()
            holder.getView(R.id.tv_last_data).gone()
        }else{
            // Last row: showBottom shows both the line and tv_last_data; otherwise only the line
            // is hidden.
            if(showBottom){
                holder.getView(R.id.v_bottom_line).visible()
                holder.getView(R.id.tv_last_data).visible()
            }else{
                holder.getView(R.id.v_bottom_line).gone()
            }
        }
    }

}
