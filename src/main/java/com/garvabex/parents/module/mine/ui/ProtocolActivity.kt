/*
 * Loads the user's agreements once in initData, flattens every bean's protocolList into one list
 * and gives it to VIPProtocolAdapter on the recycler view. The request's disposable is disposed in
 * onDestroy.
 */
package com.garvabex.parents.module.mine.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garvabex.parents.R
import com.garvabex.parents.module.mine.adapter.VIPProtocolAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import io.reactivex.disposables.Disposable

/**
 * 会员协议（/app/protocol）：the membership agreements of the user, company by company
 */
class ProtocolActivity : BaseStateTitleActivity() {

    private var disposable: Disposable? = null

    override fun getTitleContent(): String = getString(R.string.title_protocol)

    override fun getLayoutId(): Int = R.layout.activity_protocol

    override fun initView() {
        // The layout manager is set up front; the adapter only arrives once the request returns.
        findViewById<RecyclerView>(R.id.recycleView).layoutManager = LinearLayoutManager(this)
    }

    override fun initData() {
        disposable = SubscribeObserver.toSubscriber1(DataTransformUtil.transformData(RetrofitManager.service.userMultiAgent())) {
            // With an empty result no adapter is set, so the list stays blank.
            if (!it.isEmpty) {
                // flatMap joins the lists in response order; for example, two beans with 2 and 3
                // protocols give 5 rows.
                findViewById<RecyclerView>(R.id.recycleView).adapter = VIPProtocolAdapter(this, it.get().flatMap { bean -> bean.protocolList })
            }
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
