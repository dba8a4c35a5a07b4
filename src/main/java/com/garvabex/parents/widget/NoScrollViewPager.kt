/*
 * Keeps touch paging off in this ViewPager until setScrollState(true) is called. While it is off,
 * the pager neither consumes nor intercepts touches, so they stay with its children and parents,
 * and setCurrentItem can still change pages from code.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoScrollViewPager : ViewPager {

    private var isScroll = false

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context) : super(context)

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
}
