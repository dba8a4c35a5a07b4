package com.garvabex.parents.widget.statusbar

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Placeholder as tall as the status bar, for pages that draw under a transparent status bar.
 */
class StatusBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            StatusBarHelper.getStatusBarHeight(context)
        )
    }
}
