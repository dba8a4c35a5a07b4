/*
 * Shows one of five page states inside a FrameLayout: the caller's content, loading, network
 * error, load failure or no data. The constructor inflates the four state views from layout
 * attributes or default layouts, and initStateView then adds the content view and may replace
 * those state views. refreshView maps a state code to a show method. Each show method first calls
 * hideAllStateView, which detaches every state view and hides the content, then attaches only the
 * view it needs.
 */
package com.garvabex.parents.pattern

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.utils.ToastUtil
import com.garvabex.parents.widget.loading.CircularRingLoading
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 页面状态（加载中，错误等）管理类
 *
 *
 * 1. 在xml文件中加入该控件，并设置以下参数：
 * <declare-styleable name="LoadStateLayout">
 * <!--网络错误视图id-->
 * <attr name="netErrorViewDrawable" format="reference" />
 * <!--无数据视图id-->
 * <attr name="nullDataViewDrawable" format="reference" />
 * <!--加载失败视图id-->
 * <attr name="loadFailureViewDrawable" format="reference" />
 * <!--加载中视图id-->
 * <attr name="loadingViewDrawable" format="reference" />
 *
 * </declare-styleable>
 *
 *
 * 2. 调用initStateView初始化
 * 3. 调用refreshView方法，传入状态码，切换视图
 * 4. 可在view_loading.xml中自定义样式，view_net_error.xml样式，bg_load_error_default_view.xml样式，bg_nodata_default_view.xml样式
 */
class LoadStateLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null until initStateView runs, so showing content before that only logs a message.
     */
    private var contentView: View? = null

    /**
     * Set in init, then always replaced in initStateView, whose default inflates view_loading
     * again and overrides any custom loading attribute.
     */
    private var loadingView: View? = null

    private var netErrorView: View? = null

    private var loadFailureView: View? = null

    private var nullDataView: View? = null

    companion object {
        private val TAG = LoadStateLayout::class.java.simpleName//类名

        /**
         * These are the codes refreshView accepts; any other value is only logged and leaves the
         * current view as it is.
         */
        const val STATE_LOADING = 1 //加载中
        const val STATE_LOAD_SUCCESS = 2 //加载成功
        const val STATE_LOAD_NET_ERROR = 3 //网络错误
        const val STATE_LOAD_FAILS = 4 //加载失败
        const val SATE_LOAD_NULL_DATA = 5 //无数据

    }


    //初始化视图
    init {
        /**
         * 如果没有id，设置一个id，防止出错
         */
        if (id == View.NO_ID) {
            // Gives the view a fixed id when none was set; every instance without an id gets this
            // same one.
            id = R.id.loading_layout_id
        }

        // Passing 0 for both defaults means only the XML attributes on this view are read.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.LoadStateLayout, 0, 0)
        try {

            val defaultLoadingViewId = R.layout.view_loading
            val defaultNetErrorlViewId = R.layout.view_net_error
            val defaultLoadFailureViewId = R.layout.bg_load_error_default_view
            val defaultNullDataViewId = R.layout.bg_nodata_default_view

            // If an attribute is missing, getResourceId returns the matching default layout.
            val loadingViewId = typedArray.getResourceId(R.styleable.LoadStateLayout_loadingViewDrawable, defaultLoadingViewId)
            val netErrorViewId = typedArray.getResourceId(R.styleable.LoadStateLayout_netErrorViewDrawable, defaultNetErrorlViewId)
            val loadFailureViewId = typedArray.getResourceId(R.styleable.LoadStateLayout_loadFailureViewDrawable, defaultLoadFailureViewId)
            val nullDataViewId = typedArray.getResourceId(R.styleable.LoadStateLayout_nullDataViewDrawable, defaultNullDataViewId)

            // With a null root the attach flag has no effect, so each state view is inflated
            // detached and is added only when its state is shown.
            loadingView = LayoutInflater.from(context).inflate(loadingViewId, null, true)
            netErrorView = LayoutInflater.from(context).inflate(netErrorViewId, null, true)
            loadFailureView = LayoutInflater.from(context).inflate(loadFailureViewId, null, true)
            nullDataView = LayoutInflater.from(context).inflate(nullDataViewId, null, true)

                    } catch (e: Exception) {
            // If any read or inflate fails, the remaining views keep their earlier values and may
            // stay null.
            e.printStackTrace()
        }finally {
            // Recycles the typed array on both paths.
            typedArray.recycle()
        }
    }

    /**
     * 初始化各个视图
     *
     * @param viewResourceId
     */
    fun initStateView(viewResourceId: Int, loadView: View = View.inflate(context, R.layout.view_loading, null), 
                      errView: View? = null, failView: View? = null, nullView: View? = null) {
        contentView = View.inflate(context, viewResourceId, null)
        // The content is added before any state view, so state views added later are drawn on top
        // of it in the FrameLayout.
        addView(contentView)
        loadingView = loadView
        // A null argument keeps the view inflated in init rather than clearing it.
        if (errView != null) {
            netErrorView = errView
        }
        if (failView != null) {
            loadFailureView = failView
        }
        if (nullView != null) {
            nullDataView = nullView
        }
    }
    /**
     * 根据状态码，切换视图
     *
     * @param state
     */
    @JvmOverloads
    fun refreshView(state: Int, onClickAction: () -> Unit = {}) {
        when (state) {
            STATE_LOADING -> showLoading()
            STATE_LOAD_SUCCESS -> showContentView()
            STATE_LOAD_NET_ERROR -> showNetErrorMessage(onClickAction)
            STATE_LOAD_FAILS -> showLoadFailureMessage(onClickAction)
            SATE_LOAD_NULL_DATA -> showNullDataMessage()
            else -> Log.d(TAG, "state error")
        }
    }

    /**
     * 显示内容
     */
    private fun showContentView() {
        hideAllStateView()
        if (contentView != null) {
            // Uses visibility rather than add and remove because the content view stays attached.
            contentView!!.visibility = View.VISIBLE
        } else {
            Log.d(TAG, "Please init loadingView first")
        }
    }

    /**
     * Loading状态
     */
    private fun showLoading() {
        hideAllStateView()
        if (loadingView != null) {
            // The loading layout must contain a CircularRingLoading with id circular_view, or the
            // cast on the next line fails.
            addView(loadingView)
            (loadingView!!.findViewById(R.id.circular_view) as CircularRingLoading).startAnim()
        } else {
            Log.d(TAG, "Please init loadingView first")
        }
    }

    /**
     * 显示无网络视图，和加载失败视图区分
     */
    private fun showNetErrorMessage(onClickAction: () -> Unit = {}) {
        hideAllStateView()
        if (netErrorView != null) {
            // Each call replaces the earlier listener, so the most recent onClickAction is the one
            // that runs.
            netErrorView!!.setOnClickListener {
                ToastUtil.showToast("网络连接断开,请检查网络状态")
                onClickAction()
                // Passes the tapped view to the Sensors auto-track helper so the click is
                // recorded.
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            addView(netErrorView)
        } else {
            LogUtils.e(TAG, "Please init netErrorView first")
        }
    }


    /**
     * 显示无数据视图
     */
    private fun showNullDataMessage() {
        hideAllStateView()
        if (nullDataView != null) {
            addView(nullDataView)
        } else {
            Log.d(TAG, "Please init nullDataView first")
        }
    }

    /**
     * 显示加载失败视图，和网络错误视图区分
     */
    private fun showLoadFailureMessage(onClickAction: () -> Unit = {}) {
        hideAllStateView()
        if (loadFailureView != null) {
            loadFailureView!!.setOnClickListener { v ->
                onClickAction()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            addView(loadFailureView)
        } else {
            Log.d(TAG, "Please init loadFailureView first")
        }
    }

    /**
     * Runs before every addView, so no state view is added while it already has this layout as its
     * parent.
     */
    private fun hideAllStateView() {
        if (loadingView != null) {
            (loadingView!!.findViewById(R.id.circular_view) as CircularRingLoading).stopAnim()
            // Removing a view that is not currently a child leaves the layout unchanged, so this
            // is safe to call in any state.
            removeView(loadingView)
        }
        if (netErrorView != null) {
            removeView(netErrorView)
        }
        if (loadFailureView != null) {
            removeView(loadFailureView)
        }
        if (nullDataView != null) {
            removeView(nullDataView)
        }
        if (contentView != null) {
            // INVISIBLE keeps the content's space in layout, so the FrameLayout's size does not
            // change while a state view covers it.
            contentView!!.visibility = View.INVISIBLE
        }
    }
}
