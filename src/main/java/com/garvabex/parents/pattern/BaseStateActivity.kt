/*
 * Wraps each screen in a LoadStateLayout that swaps between loading, content, network-error,
 * failure and empty views. BaseActivity inflates act_state_layout, and the subclass layout from
 * getLayoutId() goes inside it. onCreate then picks the loading or content state before calling
 * initView and initData. Network loss shows the error view; reconnection shows content and
 * reloads.
 */
package com.garvabex.parents.pattern

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.garvabex.parents.R
import com.garvabex.parents.base.impl.IActivity
import com.garvabex.parents.utils.NetWatchdog
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.LoadStateLayout

abstract class BaseStateActivity : BaseActivity(), IActivity {

    /**
     * Child 0 of the content frame is the inflated act_state_layout, since the eye overlay is
     * added after it.
     */
    private val stateControlView by lazy {
        val rootView = findViewById<View>(android.R.id.content) as? ViewGroup
        val view = rootView?.getChildAt(0)!!.findViewById<View>(R.id.load_state_layout) as LoadStateLayout
        view
    }

    open fun initStateView() {
        stateControlView.setContentLayout(getLayoutId())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run after super.onCreate, which has inflated the layout this lookup needs.
        initStateView()
        //本界面内容布局
        if (isDefaultLoading()) {
            setViewState(1)
        } else {
            setViewState(2)
        }
        initView()
        initData()
    }

    override fun onNetReConnected(isReconnect: Boolean) {
        stateControlView.showState(2)
        initData()
    }

    override fun onNetUnConnected() {
        stateControlView.showState(3)
    }

    open fun isDefaultLoading(): Boolean = false

    /**
     * 页面状态
     * @param state  1 正在加载  2 获取成功  3 网络错误  4 获取失败  5 没有数据
     */
    fun setViewState(state: Int) {
        if (stateControlView != null) {
            when (state) {
                1 -> stateControlView.showState(1)
                2 -> stateControlView.showState(2)
                // The error view's retry action reloads through initData only when the network is
                // back; otherwise it just shows a toast.
                3 -> stateControlView.showState(3) {
                    if (!NetWatchdog.hasNet(this)) {
                        ToastUtil.showToast("网络状态,请检查网络状态")
                    } else {//重新请求
                        initData()
                    }
                }
                4 -> stateControlView.showState(4)
                5 -> stateControlView.showState(5)
                else -> Log.d("state", "state error")
            }
        } else {
            Log.d("state", "state  is null ")
        }
    }

    override fun getContentViewLayoutId(): Int = R.layout.act_state_layout

    override fun onWifiTo4G() {

    }

    override fun on4GToWifi() {

    }
}
