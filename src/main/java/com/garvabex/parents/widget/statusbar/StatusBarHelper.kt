package com.garvabex.parents.widget.statusbar

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * 状态栏工具: status bar colour, icon colour and height.
 */
object StatusBarHelper {

    /**
     * Paints the status bar with color.
     */
    fun setColor(activity: Activity, @ColorInt color: Int) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    /**
     * @param isDark true for dark icons and text, for light status bar backgrounds
     */
    fun setDarkMode(activity: Activity, isDark: Boolean) {
        // Dark status bar icons exist from Android 6.0 on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        val flags = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isDark) {
            flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    /**
     * The status bar height in pixels; 0 without a context.
     */
    fun getStatusBarHeight(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val resources = context.resources
        val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Whether the device is a Redmi phone.
     */
    fun isRedmi(): Boolean {
        return Build.BRAND.equals("Redmi", ignoreCase = true) ||
                Build.MODEL.contains("Redmi", ignoreCase = true)
    }
}
