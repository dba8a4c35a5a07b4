package com.garvabex.parents.dialog

import android.content.Context
import android.widget.Button
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog

/**
 * Asks where an image for a web page's file chooser comes from: the camera or the album.
 * A tap on either runs its action and closes the dialog. The cancel button, back and a touch
 * outside cancel it, and only cancelling runs cancelAction, so the page's chooser gets its
 * empty answer; a plain dismiss after an image was picked does not.
 */
class UploadImageDialog(
    context: Context?,
    private val cameraAction: () -> Unit,
    private val albumAction: () -> Unit,
    private val cancelAction: () -> Unit
) : BaseAlertDialog(context!!) {

    override fun getLayoutId(): Int {
        return R.layout.dialog_img_upload_operate
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return true
    }

    override fun getCustomerAnimStyle(): Int {
        return R.style.dialog_Animation
    }

    override fun initView() {
        setOnCancelListener {
            cancelAction.invoke()
        }
        findViewById<Button>(R.id.btnCamera)?.setOnClickListener {
            cameraAction.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btnPhoto)?.setOnClickListener {
            albumAction.invoke()
            dismiss()
        }
        findViewById<Button>(R.id.btnCancel)?.setOnClickListener {
            cancel()
        }
    }
}
