/*
 * Collects PopupWindow settings in a builder and creates the window only when showAtAnchorView
 * runs, so all setters must be called first. Each show builds a new PopupWindow from the stored
 * view and settings, then keeps it for isShowing and dismiss. Dimming lowers the host Activity
 * window's alpha on show and sets it back to 1 in the popup's dismiss listener.
 */
package com.garvabex.parents.base.window

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow built in a chain: content layout, size, animation, window dim, a callback that
 * fills the inflated view, shown below an anchor view.
 */
class HtPopup private constructor() {

    private var context: Context? = null
    private var contentView: View? = null
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    /**
     * The value -1 means no animation style was set, so the platform default stays in place.
     */
    private var animationStyle = -1
    private var dimValue = 0.0f
    private var onDismiss: (() -> Unit)? = null
    private var onView: ((View, HtPopup?) -> Unit)? = null
    private var popupWindow: PopupWindow? = null

    companion object {
        @JvmStatic
        fun create(): HtPopup = HtPopup()
    }

    fun setContentView(context: Context?, layoutId: Int): HtPopup {
        this.context = context
        // The layout is inflated with no parent, so its root's layout size is not applied; the
        // width and height fields size the popup instead.
        contentView = LayoutInflater.from(context).inflate(layoutId, null)
        return this
    }

    fun setAnimationStyle(style: Int): HtPopup = apply { animationStyle = style }

    fun setWidth(width: Int): HtPopup = apply { this.width = width }

    fun setHeight(height: Int): HtPopup = apply { this.height = height }

    /** How much the window behind dims while the popup shows (0 leaves it as is). */
    fun setDimValue(dim: Float): HtPopup = apply { dimValue = dim }

    fun setOnDismissListener(listener: () -> Unit): HtPopup = apply { onDismiss = listener }

    fun setOnViewListener(listener: (View, HtPopup?) -> Unit): HtPopup = apply { onView = listener }

    private fun build(): PopupWindow {
        val view = contentView ?: throw IllegalStateException("setContentView first")
        // The last argument makes the popup focusable, so it takes input and the back key can
        // close it.
        val popup = PopupWindow(view, width, height, true)
        // The transparent background lets only the content layout's own background show.
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.isOutsideTouchable = true
        if (animationStyle != -1) popup.animationStyle = animationStyle
        popup.setOnDismissListener {
            // Full opacity is restored on every dismissal, whether it comes from dismiss(), the
            // back key or an outside touch.
            setWindowAlpha(1.0f)
            onDismiss?.invoke()
        }
        popupWindow = popup
        // The callback runs after popupWindow is stored, so calling dismiss or isShowing on the
        // passed HtPopup inside it reaches this window. It runs before the window is shown.
        onView?.invoke(view, this)
        return popup
    }

    private fun setWindowAlpha(alpha: Float) {
        // Dimming needs an Activity window, so any other context skips it.
        val activity = context as? Activity ?: return
        // With no dim set, the window alpha is left untouched both on show and on dismiss.
        if (dimValue <= 0.0f) return
        val params = activity.window.attributes
        params.alpha = alpha
        activity.window.attributes = params
    }

    /** Shows the popup below [anchor], aligned by [gravity], moved [offsetY] pixels down. */
    fun showAtAnchorView(anchor: View, gravity: Int, offsetY: Int): HtPopup {
        val popup = build()
        popup.showAsDropDown(anchor, 0, offsetY, gravity)
        // Dim is capped at 1: a dim of 0.4 sets window alpha 0.6, and a dim of 1.5 sets alpha 0.
        setWindowAlpha(1.0f - dimValue.coerceAtMost(1.0f))
        return this
    }

    fun isShowing(): Boolean = popupWindow?.isShowing == true

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
