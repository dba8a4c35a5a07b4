/*
 * Wraps each screen's own layout in a shared layout that holds a title bar and a load-state
 * container, then picks which numbered state that container shows. onCreate fills the container,
 * shows state 1 if isDefaultLoading returns true and state 2 otherwise, sets the title bar's back
 * action and text, then runs initView and initData. Losing the network switches to state 3, and
 * reconnecting returns to state 2 and reloads data.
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
import com.garvabex.parents.pattern.TitleView

/**
 * 标题栏基类
 */
abstract class BaseStateTitleActivity : BaseActivity(), IActivity{


    /**
     * 加载状态视图
     */
    val stateControlView: LoadStateLayout by lazy {
        // Looks up the LoadStateLayout inside the first child of the window's content frame, so
        // the first read must come after a content view is set; lazy keeps that result for later
        // reads.
        val contentFrameLayout = findViewById<View>(android.R.id.content) as? ViewGroup
        contentFrameLayout?.getChildAt(0)!!.findViewById<View>(R.id.loadStateLayout) as LoadStateLayout
    }

    /**
     * 加载状态
     * @param state 状态值
     */
    fun setViewState(state: Int) {
        if (stateControlView != null) {
            when (state) {
                1 ->
                    stateControlView.showState(1)
                2 ->
                    stateControlView.showState(2)
                // State 3 gets a retry action: with no network it only shows a toast, otherwise it
                // reruns initData.
                3 -> stateControlView.showState(3) {
                    if (!NetWatchdog.hasNet(this)) {
                        ToastUtil.showToast("网络状态,请检查网络状态")
                    } else {
                        initData()
                    }
                }
                4 ->
                    stateControlView.showState(4)
                5 ->
                    stateControlView.showState(5)
                else -> Log.d("state", "state error")
            }
        } else {
            Log.d("state", "state  is null ")
        }
    }

    /**
     * 初始化加载状态视图
     */
    open fun initStateView() {
        // Places the subclass's getLayoutId layout inside the state container; overrides call this
        // before touching views from that layout.
        stateControlView.setContentLayout(getLayoutId())
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.activity_base_state
    }

    /**
     * 标题内容
     */
    abstract fun getTitleContent(): String

    /**
     * 设置标题内容
     */
    open fun setTitleContent(title: String) {
        findViewById<TitleView>(R.id.titleView).setViewTitle(title)
    }

    /**
     * 设置左侧点击事件
     */
    open fun setLeftBtnClickAction(action: () -> Unit) {
        findViewById<TitleView>(R.id.titleView)
            .setLeftViewClickListener {
                action()
            }
    }

    fun addTitleRightView(view: View, clickAction: () -> Unit, rightMargin: Int) {
        findViewById<TitleView>(R.id.titleView).setRightView(view, clickAction, rightMargin)
    }


    /**
     * 返回true时页面创建后先显示加载状态
     */
    open fun isDefaultLoading(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setViewState and initView so the subclass layout exists when they use it.
        initStateView()
        if (isDefaultLoading()) {
            setViewState(1)
        } else {
            setViewState(2)
        }
        // The default back action finishes the activity; setLeftBtnClickAction can replace it
        // afterwards.
        findViewById<TitleView>(R.id.titleView)
            .setLeftViewClickListener {
                this@BaseStateTitleActivity.finish()
            }
        findViewById<TitleView>(R.id.titleView).setViewTitle(getTitleContent())
        initView()
        initData()
    }

    override fun on4GToWifi() {

    }

    override fun onWifiTo4G() {

    }

    override fun onNetReConnected(isReconnect: Boolean) {
        stateControlView.showState(2)
        initData()
    }

    override fun onNetUnConnected() {
        stateControlView.showState(3)
    }
}
