package com.garvabex.parents.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * 自动轮播的 ViewPager：startAutoScroll 后每隔 interval 毫秒翻到下一页，触摸时暂停
 */
class AutoScrollViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    var interval: Long = 3000L
    private var isAutoScroll = false
    private val handler = Handler(Looper.getMainLooper())
    private val scrollTask = object : Runnable {
        override fun run() {
            val count = adapter?.count ?: 0
            if (isAutoScroll && count > 1) {
                currentItem = (currentItem + 1) % count
                handler.postDelayed(this, interval)
            }
        }
    }

    fun startAutoScroll() {
        isAutoScroll = true
        handler.removeCallbacks(scrollTask)
        handler.postDelayed(scrollTask, interval)
    }

    fun stopAutoScroll() {
        isAutoScroll = false
        handler.removeCallbacks(scrollTask)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> handler.removeCallbacks(scrollTask)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (isAutoScroll) handler.postDelayed(scrollTask, interval)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        handler.removeCallbacks(scrollTask)
    }
}
