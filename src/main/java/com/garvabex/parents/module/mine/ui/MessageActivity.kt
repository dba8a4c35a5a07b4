/*
 * Shows a paged list of messages with pull-to-refresh and load-more, and opens a target page when
 * a tapped message carries one. initView wires the list and refresh callbacks to loadMessages,
 * which fetches a page, replaces or extends the shared messages list, and records the loaded page
 * in pageIndex. onResume shows a banner linking to the app's system settings while notifications
 * are off, and onDestroy disposes pending requests.
 */
package com.garvabex.parents.module.mine.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import android.widget.ListView
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import com.garvabex.parents.R
import com.garvabex.parents.module.mine.adapter.MessageAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.param.WebCommonParam
import com.garvabex.parents.net.bean.response.MessageBean
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.router.RouterEnter
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.CompositeDisposable

/**
 * 消息中心（/user/message-center）：分页加载消息，点击有跳转的消息打开对应页面
 */
class MessageActivity : BaseStateTitleActivity() {

    private val pageSize = 20
    /**
     * Last page that loaded successfully; it only changes in the success callback, so a failed
     * load-more retries the same page number.
     */
    private var pageIndex = 1
    /**
     * The adapter holds this same list, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private val messages: MutableList<MessageBean> = ArrayList()
    private val adapter by lazy { MessageAdapter(this, messages) }
    private val disposables = CompositeDisposable()

    override fun getTitleContent(): String {
        return getString(R.string.title_message_center)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_center
    }

    override fun initView() {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        val listView = findViewById<ListView>(R.id.lv_message)
        listView.adapter = adapter
        listView.emptyView = View.inflate(this, R.layout.view_message_empty, null)
        listView.setOnItemClickListener { _, _, position, _ ->
            val item = messages[position]
            when (item.jumpType) {
                // Routes pointing back to the message-center path are skipped, so a tap never
                // pushes this screen again.
                2 -> if (!item.androidUrl.contains("/user/message-center")) {
                    RouterEnter(this).build(item.androidUrl).push(null)
                }
                // Jump type 3 opens the URL in the web details page; any other jump type does
                // nothing on tap.
                3 -> if (!item.url.isNullOrEmpty()) {
                    RouterEnter(this).build("/web/details").push(hashMapOf("commonParams" to WebCommonParam(item.url)))
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            loadMessages(1)
        }
        refreshLayout.setOnLoadmoreListener {
            loadMessages(pageIndex + 1)
        }
        findViewById<TextView>(R.id.tv_to_open).setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", packageName, null)
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so the banner hides once the user returns from settings with
        // notifications enabled.
        findViewById<FrameLayout>(R.id.fl_open_notification).visibility =
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) View.GONE else View.VISIBLE
    }

    override fun initData() {
        loadMessages(1)
    }

    private fun loadMessages(page: Int) {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getMessageList(page, pageSize)), {
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmore()
                // Page 1 comes from the first load or a pull-to-refresh and replaces the list;
                // later pages append.
                if (page == 1) {
                    messages.clear()
                }
                // An empty response counts as a page with no items, which also ends load-more
                // below.
                val result = if (it.isEmpty) emptyList() else it.get().result
                messages.addAll(result)
                pageIndex = page
                // A short page means no more data: with pageSize 20, a page of 13 items turns
                // load-more off, while exactly 20 leaves it on, so one more request may return 0
                // items.
                refreshLayout.setLoadmoreFinished(result.size < pageSize)
                adapter.notifyDataSetChanged()
            }, { _, _ ->
                refreshLayout.finishRefresh()
                refreshLayout.finishLoadmore()
            }).let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every pending request, so its callbacks no longer run against this activity's
        // views.
        disposables.clear()
    }
}
