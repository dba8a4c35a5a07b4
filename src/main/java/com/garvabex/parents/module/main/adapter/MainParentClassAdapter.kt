/*
 * Binds ParentClassData into item_main_parent_class rows of an LvCommonAdapter. Each row's
 * container height is set from the screen width, then the video name, the formatted browse count
 * and the rounded cover are filled in.
 */
package com.garvabex.parents.module.main.adapter

import android.content.Context
import android.widget.FrameLayout
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.LvCommonAdapter
import com.garvabex.parents.base.adapter.lvadapter.ViewHolder
import com.garvabex.parents.extention.formatCount
import com.garvabex.parents.net.bean.response.ParentClassData

class MainParentClassAdapter(val context: Context, val data: MutableList<ParentClassData>) :
        LvCommonAdapter<ParentClassData>(context, R.layout.item_main_parent_class, data) {

    override fun convert(holder: ViewHolder, item: ParentClassData, position: Int) {
        val lytParentContent = holder.getView(R.id.lytContent) as FrameLayout
        // Integer math keeps the height at 27% of the screen width, so the row scales with the
        // device; a 1080 px screen gives 1080 * 27 / 100 = 291 px. It is set on every bind because
        // rows are reused.
        lytParentContent.layoutParams.height = lytParentContent.resources.displayMetrics.widthPixels * 27 / 100
        holder.setText(R.id.tv_title, item.videoName)
        holder.setText(R.id.preview_count, item.realBrowse.formatCount())
        HtGlide.loadRoundCornerImage(context, (holder.getView(R.id.iv_content) as ImageView),
                item.videoCover,
                placeholder = R.mipmap.main_good_work_default)
    }

}
