/*
 * Implements Function3, so it can be passed wherever a (view, holder, index) click callback is
 * expected. It reads the tapped article from the bean's list by index, then drives the activity's
 * presenter, the router and statistics in that order.
 */
package com.garvabex.parents.module.main.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.base.constant.Constants
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.router.UrlStepRouter
import com.garvabex.parents.statistic.StatisticsUtil
import com.garvabex.parents.statistic.param.EventParamEnum
import org.json.JSONObject

/**
 * 育儿知识列表的文章点击：记一次浏览，打开文章详情页并埋点
 */
internal class KnowledgeListItemClick(
    private val bean: KnowledgeBean,
    private val activity: KnowledgeListActivity
) : Function3<View, RecyclerView.ViewHolder, Int, Unit> {

    override operator fun invoke(view: View, holder: RecyclerView.ViewHolder, index: Int) {
        // A null list means there is nothing to open, so the tap is ignored.
        val articles = bean.list ?: return
        // Guards against stale or negative positions; for example, index 5 on a 5-item list
        // returns without doing anything.
        if (index < 0 || index >= articles.size) {
            return
        }
        val articleItem = articles[index]
        // The browse is recorded with type "article" before navigation starts.
        activity.mPresenter.onBrowse(BrowseRequest(articleItem.id, "article"))

        // The %d format needs an integer id; for example, id 42 appends ?id=42 to the detail URL.
        val url = String.format("%s?id=%d", Constants.ConfigConstant.URL_ARTICLE_DETAIL, articleItem.id)
        val able = RouterEnter(activity).build(url)
        // The knowledge list title is passed to the detail page under "video_title_key".
        UrlStepRouter.pageStep(able, url, hashMapOf("video_title_key" to activity.getString(R.string.title_knowledge_list)))
        StatisticsUtil.track(EventParamEnum.FAMILY_COLUMN_ARTICLECARD_CLICK.eventName,
                JSONObject().put("article_id", articleItem.id))
    }
}
