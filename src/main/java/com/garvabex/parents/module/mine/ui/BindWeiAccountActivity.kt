/*
 * Shows the bound WeChat accounts and the bind limit, and binds new ones. The title-bar button
 * calls WXManager.wxLogin with the bind auth type. onEvent handles the WeiChatAuthEvent delivered
 * over EventBus on the main thread: it posts the event's code to bindWeiChat and reloads the list
 * on success. Each request's Disposable goes into one CompositeDisposable that is cleared in
 * onDestroy.
 */
package com.garvabex.parents.module.mine.ui

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.bean.event.WeiChatAuthEvent
import com.garvabex.parents.module.mine.adapter.AccountAdapter
import com.garvabex.parents.net.RetrofitManager
import com.garvabex.parents.net.bean.request.BindWeiChatRequest
import com.garvabex.parents.net.bean.response.WeiAccountData
import com.garvabex.parents.pattern.BaseStateTitleActivity
import com.garvabex.parents.rx.DataTransformUtil
import com.garvabex.parents.rx.SubscribeObserver
import com.garvabex.parents.sdk.WXManager
import com.garvabex.parents.utils.ToastUtil
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 绑定微信（/main/bind_we_account）：已绑定的微信列表，最多可绑定数量，添加绑定
 */
class BindWeiAccountActivity : BaseStateTitleActivity() {

    /** 微信授权类型：绑定（登录为 0） */
    private val authTypeBind = 1

    /**
     * getBindList clears and refills this same list in place, then notifies the adapter built over
     * it.
     */
    private val accounts: MutableList<WeiAccountData> = ArrayList()
    /**
     * Lazy, so the adapter is first created in initView, when it is set on the list view.
     */
    private val adapter by lazy { AccountAdapter(this, accounts) }
    private val disposables = CompositeDisposable()

    override fun getTitleContent(): String = getString(R.string.title_bind_weichat)

    override fun getLayoutId(): Int = R.layout.activity_bind_weichat

    override fun initView() {
        // Registered here and unregistered in onDestroy, so auth events are handled only while the
        // page exists.
        EventBus.getDefault().register(this)
        findViewById<ListView>(R.id.lv_we_account).adapter = adapter
        val tvRight = View.inflate(this, R.layout.view_title_right_tv, null) as TextView
        tvRight.text = getString(R.string.bind_wx_add)
        // Starts WeChat authorization tagged with authTypeBind, so onEvent can tell this answer
        // apart from other auth flows.
        addTitleRightView(tvRight, { WXManager.wxLogin(authTypeBind) }, 10)
    }

    override fun initData() {
        getMaxBindNumber()
        getBindList()
    }

    private fun getMaxBindNumber() {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getMaxBindWeAccountConfig()), {
                // An empty config leaves the hint text as it was.
                if (!it.isEmpty) {
                    findViewById<TextView>(R.id.hint_max_number).text =
                        getString(R.string.hint_bind_wx_max_number, it.get().wxBindMaxNumber)
                }
            }).let { disposables.add(it) }
    }

    private fun getBindList() {
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().getBindWeiChatList()), {
                // Clearing before the empty check means an empty response empties the shown list
                // instead of keeping stale rows.
                accounts.clear()
                if (!it.isEmpty) {
                    accounts.addAll(it.get())
                }
                adapter.notifyDataSetChanged()
            }, { msg, _ ->
                ToastUtil.showToast(msg)
            }).let { disposables.add(it) }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: WeiChatAuthEvent) {
        // Auth events from other flows are ignored, so an authorization for any other purpose does
        // not bind an account here.
        if (event.authType != authTypeBind) {
            return
        }
        SubscribeObserver.toSubscriber2(
            DataTransformUtil.transformData(RetrofitManager.getService().bindWeiChat(BindWeiChatRequest(code = event.authCode))), {
                ToastUtil.showToast(getString(R.string.toast_bind_wx_success))
                // Reloads the whole list so the new binding appears from the server's data.
                getBindList()
            }, { msg, _ ->
                ToastUtil.showToast(msg)
            }).let { disposables.add(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Clearing disposes every pending request, so late responses do not touch the destroyed
        // activity.
        disposables.clear()
    }
}
