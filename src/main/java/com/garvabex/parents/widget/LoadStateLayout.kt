/*
 * A container that switches between loading, network-error, load-failure, empty-data and content
 * views based on a numeric state. The four state views are inflated once at construction from
 * styleable attributes, with library layouts as defaults, and `setContentLayout` adds the content
 * and may replace some of them. Every `showState` call first runs `hideAllViews`, which detaches
 * all state views and makes the content invisible, and then attaches or reveals only the requested
 * one, so at most one state view is a child at any time. The content view stays attached the whole
 * time and only its visibility changes.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.garvabex.parents.R
import com.garvabex.parents.utils.LogUtils
import com.garvabex.parents.widget.loading.CircularRingLoading
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class LoadStateLayout @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

  companion object {
    private val TAG = LoadStateLayout::class.java.simpleName
  }

  private var loadingView: View? = null
  private var netErrorView: View? = null
  private var loadFailureView: View? = null
  private var nullDataView: View? = null
  private var contentView: View? = null

  init {
    // Gives the container a fixed id when the XML did not declare one.
    if (id == View.NO_ID) {
      id = R.id.load_state_root_view
    }
    val ta =
        context.obtainStyledAttributes(attrs, R.styleable.LoadStateLayout, 0, 0)
    // If any inflation throws, the fields not yet assigned stay null, and the matching show method
    // later only logs.
    try {
      // loading 的布局文件
      val loadingLayoutId = ta.getResourceId(
          R.styleable.LoadStateLayout_loading_layout_id, R.layout.view_loading
      )
      // 无网络时显示的布局文件
      val netErrorLayoutId = ta.getResourceId(
          R.styleable.LoadStateLayout_netError_layout_id, R.layout.view_net_error
      )

      // 加载失败的布局文件
      val loadFailedEmptyLayout = ta.getResourceId(
          R.styleable.LoadStateLayout_loadFailure_layout_id,
          R.layout.view_load_failure_view
      )

      // 空布局文件
      val nullDataLayoutId = ta.getResourceId(
          R.styleable.LoadStateLayout_nullData_layout_id,
          R.layout.view_empty_view
      )
      // Because the parent is null, the `attachToRoot` flag is ignored and the layout's own root
      // params are dropped; `addView` later gives the view FrameLayout's default match-parent
      // params.
      loadingView = LayoutInflater.from(context)
          .inflate(loadingLayoutId, null, true)
      netErrorView = LayoutInflater.from(context)
          .inflate(netErrorLayoutId, null, true)
      loadFailureView = LayoutInflater.from(context)
          .inflate(loadFailedEmptyLayout, null, true)
      nullDataView = LayoutInflater.from(context)
          .inflate(nullDataLayoutId, null, true)
    } catch (e: Exception) {
      e.printStackTrace()
    }

    // Placed after the try block so the typed array is recycled even when inflation failed.
    ta.recycle()
  }

  /**
   * 添加Content Layout布局文件
   */
  @JvmOverloads
  fun setContentLayout(
    layout: Int,
    loadingLayout: View = inflate(context, R.layout.view_loading, null),
    netErrorLayout: View? = null,
    loadFailureLayout: View? = null,
    nullDataLayout: View? = null
  ) {
    // Added right away and visible; calling this again adds a second content view, and the field
    // then points to the newest one.
    contentView = inflate(context, layout, null)
    addView(contentView)
    // Always replaced: when no argument is given, a fresh `view_loading` is used, so an XML
    // `loading_layout_id` is discarded whenever this method runs.
    loadingView = loadingLayout
    // A null argument keeps the view inflated from the XML attribute.
    netErrorLayout?.let {
      netErrorView = it
    }
    loadFailureLayout?.let {
      loadFailureView = it
    }
    nullDataLayout?.let {
      nullDataView = it
    }
  }

  /**
   * 状态：1 加载中，2 显示内容，3 无网络，4 加载失败，5 无数据
   */
  @JvmOverloads
  fun showState(
    state: Int,
    action: () -> Unit = {}
  ) {
    // For example, `showState(3, retry)` clears everything, attaches the network-error view, and
    // makes a tap on it run `retry`. An unknown value such as 6 only logs and leaves the current
    // views unchanged.
    when (state) {
      1 -> showLoading()
      2 -> showContent()
      3 -> showNetError(action)
      4 -> showLoadFailure(action)
      5 -> showNullData()
      else -> Log.d(TAG, "state error")
    }
  }

  private fun showLoading() {
    hideAllViews()
    if (loadingView != null) {
      addView(loadingView)
      loadingView?.apply {
        // The loading layout must contain a CircularRingLoading with this id, because the result
        // is used without a null check.
        findViewById<CircularRingLoading>(R.id.circular_ring_loading).startAnim()
      }
    } else {
      Log.d(TAG, "Please init loadingView first")
    }
  }

  private fun showContent() {
    hideAllViews()
    if (contentView != null) {
      // Content is revealed by changing its visibility, not by re-adding it, because it is never
      // removed.
      contentView!!.visibility = View.VISIBLE
    } else {
      Log.d(TAG, "Please init loadingView first")
    }
  }

  private fun showNullData() {
    hideAllViews()
    if (nullDataView != null) {
      addView(nullDataView)
    } else {
      Log.d(TAG, "Please init nullDataView first")
    }
  }

  private fun showNetError(action: () -> Unit) {
    hideAllViews()
    if (netErrorView != null) {
      // The listener is replaced on each call, so only the most recent action runs on tap.
      netErrorView?.setOnClickListener(NetErrorClickListener(action))
      addView(netErrorView)
    } else {
      LogUtils.e(TAG, "Please init netErrorView first")
    }
  }

  private fun showLoadFailure(action: () -> Unit) {
    hideAllViews()
    if (loadFailureView != null) {
      loadFailureView?.setOnClickListener(LoadFailureClickListener(action))
      addView(loadFailureView)
    } else {
      Log.d(TAG, "Please init loadFailureView first")
    }
  }

  private fun hideAllViews() {
    // The animation is stopped before the view is detached, so it does not keep running while off
    // screen.
    if (loadingView != null) {
      loadingView?.apply {
        findViewById<CircularRingLoading>(R.id.circular_ring_loading).stopAnim()
      }
      // `removeView` on a view that is not currently a child does nothing, so it is safe to call
      // on every state change.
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
      // INVISIBLE rather than GONE, so the content keeps its layout space under whichever state
      // view is shown.
      contentView!!.visibility = View.INVISIBLE
    }
  }

  /**
   * Runs the caller's action and then reports the click to the analytics helper; the retry
   * listener is the same apart from its name.
   */
  private class NetErrorClickListener(private val action: () -> Unit) :
      View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
      action.invoke()
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
  }

  private class LoadFailureClickListener(private val action: () -> Unit) :
      View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
      action.invoke()
      SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
  }
}
