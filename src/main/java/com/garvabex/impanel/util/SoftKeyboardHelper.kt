/*
 * Hides the soft keyboard for the window holding the given view, doing nothing when the view or
 * context is null or the input method service cannot be obtained.
 */
package com.garvabex.impanel.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SoftKeyboardHelper {

    /**
     * 收起 view 所在窗口的软键盘
     */
    fun hideSoftKeyBoard(view: View?, context: Context?) {
        if (view == null || context == null) {
            return
        }
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
