/*
 * Warns before playback on a non-WiFi network. A touch outside does not close it, so the user must
 * pick one of the two buttons. Each button dismisses the dialog before running its own callback,
 * so the callback runs with this dialog already closed.
 */
package com.garvabex.parents.dialog

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import kotlinx.android.synthetic.main.dialog_stream_hint.*

/**
 *  @desc : 非WiFi网络播放提示: "play later" runs positiveClickCallBack, "keep playing" runs
 *  cancelClickCallBack. Either button closes the dialog first.
 */
class StreamHintDialog(
    context: Context,
    private val positiveClickCallBack: () -> Unit,
    private val cancelClickCallBack: () -> Unit
) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_stream_hint
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        tv_play_later.setOnClickListener {
            dismiss()
            positiveClickCallBack.invoke()
        }
        tv_play_confirm.setOnClickListener {
            dismiss()
            cancelClickCallBack.invoke()
        }
    }
}
