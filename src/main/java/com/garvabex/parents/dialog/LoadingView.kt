package com.garvabex.parents.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.garvabex.parents.R
import com.garvabex.parents.widget.loading.CircularRingLoading

/**
 *  @desc : 加载中弹窗: a spinning ring over the page that touches outside do not close.
 */
class LoadingView(context: Context) : Dialog(context) {

    private val ringLoading: CircularRingLoading by lazy {
        findViewById<CircularRingLoading>(R.id.circular_view)
    }

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.view_loading)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCanceledOnTouchOutside(false)
    }

    fun startAnim() {
        ringLoading.startAnim()
    }

    fun stopAnim() {
        ringLoading.stopAnim()
    }

    /**
     * Stops the animation and closes the window, for when the host activity is destroyed.
     */
    fun destroyView() {
        stopAnim()
        if (isShowing) {
            dismiss()
        }
    }
}
