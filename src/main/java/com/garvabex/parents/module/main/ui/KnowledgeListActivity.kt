/*
 * Shows the knowledge-base list. initData turns the progress indicator on and asks the presenter
 * for the list. The presenter answers through onGetKnowledgeListSuccess or onNetError, and both
 * turn the indicator off. A non-empty result is shown in a vertical RecyclerView through
 * MainKnowledgeAdapter, and KnowledgeListItemClick receives item taps with the whole bean.
 */
package com.garvabex.parents.module.main.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.R
import com.garvabex.parents.module.main.KnowledgeListContract
import com.garvabex.parents.module.main.KnowledgeListPresenter
import com.garvabex.parents.module.main.adapter.MainKnowledgeAdapter
import com.garvabex.parents.net.bean.response.KnowledgeBean
import com.garvabex.parents.pattern.BaseMvpActivity
import kotlinx.android.synthetic.main.activity_knowledge_list.*

class KnowledgeListActivity : BaseMvpActivity<KnowledgeListContract.Presenter>(),KnowledgeListContract.View {
    override fun getLayoutId(): Int {
        return R.layout.activity_knowledge_list
    }

    override fun getTitleContent(): String {
        return getString(R.string.title_knowledge_list)
    }

    override fun onBrowseComplete() {

    }

    override fun initView() {

    }

    override fun initData() {
        setProgressState(true)
        mPresenter.onGetKnowledgeList()
    }

    override fun createPresenter(): KnowledgeListPresenter {
        return KnowledgeListPresenter()
    }

    override fun onGetKnowledgeListSuccess(bean: KnowledgeBean?) {
        setProgressState(false)
        // A null bean, or a null or empty list, leaves the RecyclerView without an adapter, so the
        // screen stays blank once the spinner hides.
        if (null != bean && !bean.list.isNullOrEmpty()){
            //显示知识库列表
            val knowledgeAdapter= MainKnowledgeAdapter(CustomApplication.context!!,bean.list!!.toMutableList(),true)
            rv_knowledge_list.layoutManager = LinearLayoutManager(CustomApplication.context, RecyclerView.VERTICAL, false)
            rv_knowledge_list.adapter = knowledgeAdapter
            // item 监听
            knowledgeAdapter.setOnItemClickListener(KnowledgeListItemClick(bean,this))
        }
    }
    // A network error only hides the progress indicator; this screen shows no message and offers
    // no retry.
    override fun onNetError(netType: Int, erMsg: String, errCode: Int, response: String) {
        setProgressState(false)
    }
}
