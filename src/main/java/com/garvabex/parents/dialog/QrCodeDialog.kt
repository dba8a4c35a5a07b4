/*
 * Shows a number and a QR image with three actions: the copy row puts the trimmed number on the
 * system clipboard, shows a toast and cancels; a long press on the image opens an
 * ImageOperateDialog; the close icon cancels.
 */
package com.garvabex.parents.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import com.garvabex.parents.utils.ToastUtil

import kotlinx.android.synthetic.main.dialog_qrcode.*

import org.json.JSONArray

class QrCodeDialog(context: Context) : BaseAlertDialog(context) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_qrcode
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }

    override fun initView() {
        lin_copy_wei_number.setOnClickListener {
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val mClipData = ClipData.newPlainText("Label", tv_number.text.toString().trim())
            // Setting primaryClip replaces whatever the clipboard held before.
            cm.primaryClip = mClipData
            ToastUtil.showToast(context.getString(R.string.toast_copy_success))
            cancel()
        }
        iv_qrcode.setOnLongClickListener {
            val content = JSONArray()
            // The array passed on holds the single string "save".
            content.put("save")
            ImageOperateDialog(context, R.mipmap.qr_code, content).show()
            // Returning true marks the long press as consumed, so no click is also delivered for
            // it.
            true
        }
        iv_close.setOnClickListener { cancel() }
    }
}
