/*
 * Keeps mostly horizontal swipes for child views inside a pull-to-refresh layout. Each ACTION_DOWN
 * records the start point and clears isDrag. Later moves are measured from that point, and once a
 * move is mostly horizontal and past the paging slop, the layout stops intercepting and leaves the
 * gesture to a child such as a pager. Any other case falls back to SwipeRefreshLayout's own
 * interception.
 */
package com.garvabex.parents.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import kotlin.math.abs

/**
 * description：处理swipe控件嵌套viewpager时，滑动冲突问题
 */
class CustomerSwipeRefreshLayout : SwipeRefreshLayout {

    private var mStartX = 0F//X轴上开始滑动的坐标，刚按下时的坐标
    private var mStartY = 0F//Y轴上开始滑动的坐标，刚按下时的坐标
    private var isDrag = false//是否开始拖动
    private var touchSlop = 0//在被判定为滚动之前用户手指可以移动的最大值

    constructor(context: Context) : super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    fun initView() {
        val configuration = ViewConfiguration.get(context)
        //getScaledPagingTouchSlop ：判定为拖动的阈值
        touchSlop = configuration.scaledPagingTouchSlop
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?) : Boolean {
        when(ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                if(ev != null) {
                    mStartX = ev.x
                    mStartY = ev.y
                    isDrag = false
                }
            }
            MotionEvent.ACTION_MOVE -> {
                //如果是已经在拖动了 就让它消费事件，不让父控件拦截
                if (isDrag){
                    // Once isDrag is set, every later move in the same gesture is left uncaptured,
                    // even if it drifts vertically.
                    return false
                }
                //判断是否拖动
                if(ev != null) {
                    val endX = ev.x
                    val endY = ev.y
                    val distanceX = abs(endX - mStartX)
                    val distanceY = abs(endY - mStartY)
                    //滑动的距离如果大于touchSlop，就是拖动
                    if (distanceX > touchSlop && distanceX > distanceY) {
                        isDrag = true
                        return false
                    }
                }
            }
            // isDrag is not cleared here; the next ACTION_DOWN resets it.
            MotionEvent.ACTION_UP -> {

            }
            MotionEvent.ACTION_CANCEL -> {
                isDrag = false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
