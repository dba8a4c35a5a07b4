/*
 * Hides and shows the soft keyboard through InputMethodManager. Hiding uses a view's window token;
 * showing gives the view focus and requests SHOW_IMPLICIT.
 */
package com.garvabex.parents.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘显示与隐藏
 */
object SoftKeyboardHelper {

    /**
     * 隐藏当前 Activity 焦点所在 view 的软键盘
     */
    @JvmStatic
    fun hideSoftKeyboardOnAct(activity: Activity) {
        // With nothing focused, the decor view's window token is used; without a window the call
        // does nothing.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        hideSoftKeyBoard(view, activity)
    }

    @JvmStatic
    fun hideSoftKeyboard(context: Context, views: List<View>) {
        val imm = inputMethodManager(context) ?: return
        views.forEach {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * 让列表中第一个 view 获取焦点并弹出软键盘
     */
    @JvmStatic
    fun showSoftKeyboard(context: Context, views: List<View>) {
        val view = views.firstOrNull() ?: return
        val imm = inputMethodManager(context) ?: return
        // requestFocus fails on a view that is not focusable, so focusability is forced first.
        // Only the first view in the list is used.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideSoftKeyBoard(view: View, context: Context) {
        inputMethodManager(context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun inputMethodManager(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
