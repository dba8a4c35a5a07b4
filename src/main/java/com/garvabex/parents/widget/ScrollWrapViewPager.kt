/*
 * Gates touch paging the same way as NoScrollViewPager and sizes the pager's height to the page
 * chosen by resetHeight, using the heights recorded through addHeight.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class ScrollWrapViewPager : ViewPager {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var isScroll = false
    private var currentPage = 0
    /**
     * Maps a page index to its height in pixels.
     */
    private val map = HashMap<Int, Int>()

    fun setScrollState(isScroll: Boolean) {
        this.isScroll = isScroll
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!isScroll) return false
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!isScroll) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var height = 0
        // A page with no recorded height is measured 0 pixels high, because the height is always
        // forced with EXACTLY.
        if (map.size > 0 && map.containsKey(currentPage)) {
            height = map[currentPage]!!
        }
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(
                height,
                MeasureSpec.EXACTLY
            )
        )
    }

    /**
     * For example, addHeight(1, 600) followed by resetHeight(1) sets layoutParams.height to 600,
     * and reassigning layoutParams requests a new layout. The parent must supply
     * MarginLayoutParams, or the cast throws.
     */
    fun resetHeight(current: Int) {
        currentPage = current
        val lp = layoutParams as MarginLayoutParams
        if (map.size > 0 && map.containsKey(currentPage)) {
            lp.height = map[current]!!
            layoutParams = lp
        }
    }

    fun addHeight(current: Int, height: Int) {
        map[current] = height
    }
}
