/*
 * Loads the parenting knowledge article list and records an article view; each presenter request
 * reports back through its own View callback, the list through a nullable bean.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.base.impl.IBaseView
import com.garvabex.parents.base.impl.IPresenter
import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.net.bean.response.KnowledgeBean

interface KnowledgeListContract {

    interface Presenter : IPresenter {
        /**
         * 获取育儿知识文章列表
         */
        fun onGetKnowledgeList()

        /**
         * 记录一次文章浏览
         */
        fun onBrowse(request: BrowseRequest)
    }

    interface View : IBaseView {
        fun onGetKnowledgeListSuccess(bean: KnowledgeBean?)

        fun onBrowseComplete()
    }
}
