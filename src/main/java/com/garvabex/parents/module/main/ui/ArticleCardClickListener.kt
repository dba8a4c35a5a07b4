/*
 * Handles a tap on an article card in a RecyclerView. The tapped index picks an ArticleData, and
 * its id is appended to the article-detail URL. The URL is then routed from the MainFragment's
 * activity with the knowledge-list title, and a click event carrying the article id is tracked.
 */
package com.garvabex.parents.module.main.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.statistic.param.EventParamEnum
import com.garvabex.parents.net.bean.response.ArticleData
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import org.json.JSONObject

/**
 * 知识库文章
 */
internal class ArticleCardClickListener(
    private val articles: List<ArticleData>,
    private val fragment: MainFragment
) : Function3<View, RecyclerView.ViewHolder, Int, Unit> {

    override operator fun invoke(view: View, holder: RecyclerView.ViewHolder, index: Int) {
        // An index outside the list, such as -1 or articles.size, does nothing: there is no
        // navigation and no tracking.
        if (index >= 0 && index < articles.size) {
            val articleItem = articles[index]

            // For an article with id 42, the result is the detail URL followed by "?id=42".
            val url = String.format("%s?id=%d", Constants.ConfigConstant.URL_ARTICLE_DETAIL,articleItem.id)

            val able = RouterEnter(fragment.activity).build(url)
            val title = CustomApplication.context.resources.getString(R.string.title_knowledge_list)
            UrlStepRouter.pageStep(able ,url, hashMapOf("video_title_key" to title))
            //调用埋点
            StatisticsUtil.track(EventParamEnum.FAMILY_HOMEPAGE_COLUMN_ARTICLECARD_CLICK.eventName, JSONObject().put("article_id",
                articleItem.id))
        }
    }
}
