package com.garvabex.parents.widget.statusbar

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorInt

/**
 * 状态栏设置: immersive (transparent) status bar, icon mode and colour.
 */
object StatusBarSetting {

    /**
     * Lets the page draw under a transparent status bar.
     */
    fun setTransparentStatusBar(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val decorView = window.decorView
        decorView.systemUiVisibility = decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /**
     * @param isDark true for dark icons and text (light status bar), false for light ones
     */
    fun setStatusBarMode(activity: Activity, isDark: Boolean) {
        StatusBarHelper.setDarkMode(activity, isDark)
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        StatusBarHelper.setColor(activity, color)
    }
}
