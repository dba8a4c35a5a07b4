/*
 * Binds Hotspot news items into item_news_list rows and opens a details web page on tap. The cover
 * URL is not a plain field: it comes from the articleCover key of the JSON string in contentProp.
 * When that value is missing, empty or unparsable, the code loads an empty URL with the same
 * placeholder. A tap builds a web URL from WEB_HOST and the item id and routes to "/web/details".
 */
package com.garvabex.parents.module.main.adapter

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.garvabex.android.glidekit.HtGlide
import com.garvabex.parents.R
import com.garvabex.parents.base.adapter.RecycleCommonAdapter
import com.garvabex.parents.base.adapter.recycleadaper.ViewHolder
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.Hotspot
import com.garvabex.parents.router.RouterEnter
import org.json.JSONObject

class NewsListAdapter(val context: Context, data: MutableList<Hotspot>) :
    RecycleCommonAdapter<Hotspot>(context, R.layout.item_news_list, data) {

    /**
     * Every branch below loads the cover with the same 6f radius and placeholder; only the URL
     * differs.
     */
    override fun convert(holder: ViewHolder, item: Hotspot, position: Int) {
        holder.setText(R.id.tv_news_cover, item.title ?: "")
        val ivNewsCover = holder.getView(R.id.iv_news_cover) as ImageView
        val contentProp = item.contentProp

        // A null or empty contentProp skips parsing and goes straight to the empty-URL load.
        if (!contentProp.isNullOrEmpty()) {
            try {
                val contentPropObj = JSONObject(contentProp)
                // optString returns an empty string when the key is absent, so an object without
                // articleCover also loads an empty URL.
                val articleCover = contentPropObj.optString("articleCover")
                HtGlide.loadRoundCornerImage(context, ivNewsCover, articleCover, 6f, placeholder = R.drawable.bg_round_8dp_f3f5f7)
            } catch (e: Exception) {
                e.printStackTrace()
                HtGlide.loadRoundCornerImage(context, ivNewsCover, "", 6f, placeholder = R.drawable.bg_round_8dp_f3f5f7)
            }
        } else {
            HtGlide.loadRoundCornerImage(context, ivNewsCover, "", 6f, placeholder = R.drawable.bg_round_8dp_f3f5f7)
        }

        // A new listener is set on each bind, so a reused row always opens its current item.
        holder.itemView.setOnClickListener {
            val url = Constants.ConfigConstant.WEB_HOST + "webview-parent/parentingknowledge?id=${item.id}&from=new-home"
            // Routing needs an Activity; with any other Context the tap does nothing.
            if (context is Activity) {
                RouterEnter(context)
                    .build("/web/details")
                    .push(hashMapOf("commonParams" to WebCommonParam(url, true)))
            }
        }
    }
}
