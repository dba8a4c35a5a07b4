package com.garvabex.parents.module.mine.ui

import com.garvabex.parents.R
import com.garvabex.parents.pattern.BaseStateTitleActivity
import kotlinx.android.synthetic.main.activity_message_center.*

class MessageActivity : BaseStateTitleActivity() {

    override fun getTitleContent(): String {
        return getString(R.string.title_message_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }

    override fun initView() {
        // No messages are loaded. A pull to refresh just ends after 100 ms, and load-more ends at
        // once.
        refreshLayout.setOnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(100)
        }
        refreshLayout.setOnLoadmoreListener { refreshLayout ->
            refreshLayout.finishLoadmore()
        }
    }

    override fun initData() {

    }

}
