/*
 * Runs both requests through launchRequest with a request block, a success callback, an error
 * callback that receives the code, message and raw response, and an empty fourth block. Errors
 * reach onNetError tagged 1 for the list and 2 for the view record.
 */
package com.garvabex.parents.module.main

import com.garvabex.parents.net.bean.response.BrowseRequest
import com.garvabex.parents.pattern.CoroutinePresenter

class KnowledgeListPresenter : CoroutinePresenter<KnowledgeListContract.View>(), KnowledgeListContract.Presenter {

    override fun onGetKnowledgeList() {
        launchRequest({ apiService.getKnowledgeList() }, {
            view.onGetKnowledgeListSuccess(it)
        }, { code: Int, msg: String, response: String ->
            view.onNetError(1, msg, code, response)
        }, {})
    }

    override fun onBrowse(request: BrowseRequest) {
        launchRequest({ apiService.browseArticle(request) }, {
            view.onBrowseComplete()
        }, { code: Int, msg: String, response: String ->
            view.onNetError(2, msg, code, response)
        }, {})
    }
}
