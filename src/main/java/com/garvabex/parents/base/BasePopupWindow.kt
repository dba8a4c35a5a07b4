/*
 * Dims the screen behind a popup by adding a full-screen, half-transparent black view to the
 * window manager, using the window token of the anchor or parent view. Each show override adds the
 * mask before calling the platform show method, and dismiss removes the mask before the popup
 * closes. Subclasses provide the content view and may override the size. All of this setup runs in
 * the constructor.
 */
package com.garvabex.parents.base

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

abstract class BasePopupWindow(protected var context: Context) : PopupWindow(context) {

    /**
     * Resolved on first use from the constructor's context, so that the mask's add and remove
     * calls go to the same manager.
     */
    private val windowManager: WindowManager by lazy {
        this.context.getSystemService(
            Context.WINDOW_SERVICE
        ) as WindowManager
    }


    /**
     * mask family param
     */
    private var maskView: View? = null
    /**
     * Calls removeMask first, so showing the popup twice keeps only one mask attached instead of
     * stacking a second one.
     */
    private fun addMask(token: IBinder) {
        removeMask()
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            format = PixelFormat.TRANSLUCENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            this.token = token//token绑定到Anchor或者parent的Window
        }
        maskView = View(context)
        maskView?.apply {
            setBackgroundColor(0x7F000000.toInt())
            fitsSystemWindows = false
            // The back key removes only the mask and returns true to consume the event. The popup
            // itself stays shown.
            setOnKeyListener { _, keyCode, _ ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    removeMask()
                    true
                } else {
                    false
                }
            }
        }
        windowManager.addView(maskView, params)
    }

    private fun removeMask() {
        maskView?.let {
            // removeViewImmediate detaches the view synchronously. Clearing the field afterwards
            // makes repeated calls do nothing.
            windowManager.removeViewImmediate(it)
            maskView = null
        }
    }

    override fun dismiss() {
        removeMask()
        super.dismiss()
    }

    override fun showAsDropDown(anchor: View) {
        val token: IBinder = anchor.windowToken
        // The mask is added before the popup is shown, so it exists before the popup window
        // appears.
        addMask(token)
        super.showAsDropDown(anchor)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        val token: IBinder = parent.getWindowToken()
        addMask(token)
        super.showAtLocation(parent, gravity, x, y)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        val token: IBinder = anchor.windowToken
        addMask(token)
        super.showAsDropDown(anchor, xoff, yoff, gravity)
    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        val token: IBinder = anchor.windowToken
        addMask(token)
        super.showAsDropDown(anchor, xoff, yoff)
    }


    protected abstract fun initContentView(): View

    open fun initWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    open fun initHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * Runs while the base class is being constructed, so the subclass overrides of
     * initContentView, initHeight and initWidth run before the subclass's own property
     * initializers. Those overrides must not read subclass properties.
     */
    init {
        contentView = initContentView()
        height = initHeight()
        width = initWidth()
        isOutsideTouchable = true
        isFocusable = true
        isTouchable = true
        // A default ColorDrawable has color 0, so the popup background is fully transparent.
        setBackgroundDrawable(ColorDrawable())
    }
}
