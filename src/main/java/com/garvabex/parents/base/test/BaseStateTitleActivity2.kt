/*
 * Activity base that adds a title bar and a content frame on top of BaseActivity2, with
 * LoadStateUtil overlays in that frame for loading, network error and the other states. onCreate
 * places the subclass's getLayoutId() view into the frame, optionally shows the loading state,
 * wires the title, then calls initView and initData in that order.
 */
package com.garvabex.parents.base.test

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.garvabex.parents.R
import com.garvabex.parents.base.impl.IActivity
import com.garvabex.parents.pattern.TitleView

/**
 * Description: 1.加载gif
 *              2.有网
 *              3.无网
 *              4.加载失败
 *              5.有网，请求结果为空
 */
abstract class BaseStateTitleActivity2 : BaseActivity2(), IActivity {

    /**
     * Looks up frame_content, so it only works once the base onCreate has set the content view.
     */
    override fun initLoadUtil(): LoadStateUtil {
      val layout = findViewById<FrameLayout>(R.id.frame_content)
      return LoadStateUtil(layout,this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        findViewById<FrameLayout>(R.id.frame_content).addView(View.inflate(this@BaseStateTitleActivity2,getLayoutId(),null),layoutParams)
        // The loading overlay is added after the subclass view, so it sits above it in the
        // FrameLayout.
        if (isDefaultLoading())loadStateUtil.refreshViewState(1)
        findViewById<TitleView>(R.id.titleView).setLeftViewClickListener { finish() }
        findViewById<TitleView>(R.id.titleView).setViewTitle(getTitleContent())
        initView()
        initData()
    }

    abstract fun getTitleContent(): String

    open  fun setLeftBtnClickAction(action: (() -> Unit)) {
        findViewById<TitleView>(R.id.titleView).setLeftViewClickListener {
            action()
        }
    }

    open fun isDefaultLoading():Boolean{return false}

    override fun onNetUnConnected() {
       loadStateUtil.refreshViewState(3)
   }

   override fun onNetReConnected(isReconnect: Boolean) {
       // State 2 removes every overlay, then initData reloads the content.
       loadStateUtil.refreshViewState(2)
       initData()
   }

   fun addTitleRightView(view: View,clickAction: () -> Unit,rightMargin:Int){
     findViewById<TitleView>(R.id.titleView).addRightView(view,clickAction,rightMargin)
   }

    override fun getContentViewLayoutId(): Int = R.layout.view_title_content_layout_test

}
