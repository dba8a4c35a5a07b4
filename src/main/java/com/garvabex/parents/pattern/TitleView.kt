/*
 * A title bar that inflates a shared layout into itself, sets the left icon and title text from
 * XML attributes, and lets callers attach a left click handler and an optional right-hand view.
 * The layout is created lazily, but `init` forces it at construction, so the title and left views
 * are always looked up inside that inflated layout. `setRightView` places its view with
 * RelativeLayout rules, which only take effect if the inflated root lays out its children as a
 * RelativeLayout.
 */
package com.garvabex.parents.pattern

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.garvabex.parents.R
import com.garvabex.parents.utils.DealDoubleClickHelper
import com.scwang.smartrefresh.layout.util.DensityUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TitleView(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {

    private val viewTitle: ViewGroup by lazy {
        // Inflated with `attachToRoot` false so that `init` can add it itself with full width and
        // wrapped height.
        LayoutInflater.from(context).inflate(R.layout.view_title_common, this, false) as ViewGroup
    }

    private val titleView: TextView by lazy {
      viewTitle.findViewById<TextView>(R.id.title_text)
    }

    private val leftView: ImageView by lazy {
      viewTitle.findViewById<ImageView>(R.id.title_left)
    }

    /** The back arrow on the left, for callers that set their own click handling. */
    val backView: ImageView
        get() = leftView

    init {
        // This first access inflates the layout; `initAttributes` then resolves the left and title
        // views from it.
        addView(viewTitle, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        initAttributes(context, attributeSet)
    }

    /**
     * Property initializers run in declaration order, so this null is assigned after `init`;
     * anything `init` stored here would be overwritten.
     */
    var rightView: View? = null
        private set

    private fun initAttributes(context: Context, attributeSet: AttributeSet) {
        context
            .obtainStyledAttributes(attributeSet, R.styleable.title_view_customer_style)
            .apply {
                // An unset attribute returns -1, so any id above zero is kept and everything else
                // falls back to the left arrow drawable.
                val defaultLeftDrawable = getResourceId(R.styleable.title_view_customer_style_left_view, -1).let{
                  if(it > 0) it else R.drawable.svg_arrow_left
                }
                val defaultTitleText = getString(R.styleable.title_view_customer_style_title_text).let{
                  if(it.isNullOrEmpty()) "" else it
                }
                // Recycled only after both values have been read out of the typed array.
                recycle()
                leftView.setImageResource(defaultLeftDrawable)
                titleView.text = defaultTitleText
            }
  }

  fun setLeftViewClickListener(leftViewClickAction: () -> Unit) {
    // The click is registered through `DealDoubleClickHelper` rather than a plain
    // `setOnClickListener`.
    DealDoubleClickHelper.click(leftView) {  leftViewClickAction.invoke() }
    }

    /**
     * Each call adds another child to the inflated layout, while `rightView` keeps only the most
     * recent one; `rightMargin` is given in dp and converted to pixels.
     */
    fun setRightView(rightView: View, rightViewClickAction: () -> Unit, rightMargin: Int) {
    this.rightView = rightView
    val layoutParams =
      RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply {
            addRule(
              RelativeLayout.ALIGN_PARENT_RIGHT
            )
          addRule(
            RelativeLayout.CENTER_VERTICAL
          )
            DensityUtil.dp2px(rightMargin.toFloat()).also {
                setMargins(0, 0, it, 0)
            }

        }
        viewTitle.addView(rightView, layoutParams)
        // The caller's action runs first, and then the click is reported to the analytics helper.
        rightView.setOnClickListener({
            rightViewClickAction.invoke()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        })
  }

  /**
   * Does nothing until `setRightView` has been called.
   */
  fun setRightViewInvisibility(visibility:Int){
    rightView?.let {
      it.visibility=visibility
    }
  }


    fun setViewTitle(content: String?) {
    titleView?.also {
      it.text = content
    }
  }
}
