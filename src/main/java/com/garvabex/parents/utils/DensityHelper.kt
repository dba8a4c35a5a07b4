/*
 * Converts dp and px using the system display density, which is read on each call.
 */
package com.garvabex.parents.utils

import android.content.res.Resources

/**
 * dp 与 px 换算，按屏幕密度（不需要 Context）
 */
object DensityHelper {

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    /**
     * Adding 0.5 rounds to the nearest pixel; for example, 10dp at density 2.75 gives 27.5 + 0.5,
     * which becomes 28.
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int = (dpValue * density + 0.5f).toInt()

    @JvmStatic
    fun px2dp(pxValue: Float): Float = pxValue / density
}
