/*
 * Offers three choices: take a photo, pick from the gallery, or cancel. The photo and gallery
 * buttons each run their own callback and then dismiss the dialog, while cancel only dismisses it.
 * The dialog uses the dialog_Animation style for its custom animation.
 */
package com.garvabex.parents.dialog

import android.content.Context
import com.garvabex.parents.R
import com.garvabex.parents.base.BaseAlertDialog
import kotlinx.android.synthetic.main.dialog_gralley.*

class GalleyDialog(context: Context, private val onGalleyAction: () -> Unit,private val onPhotoGraph: () -> Unit) : BaseAlertDialog(context) {

    override fun initView() {
        // Safe calls: a button missing from the layout gets no listener and no error.
        btn_photo?.setOnClickListener {
            onPhotoGraph.invoke()
            dismiss()
        }
        btn_gallery?.setOnClickListener {
            onGalleyAction.invoke()
            dismiss()
        }
        btn_cancel?.setOnClickListener {
            dismiss()
        }
    }

    override fun getCustomerAnimStyle(): Int {
        return R.style.dialog_Animation
    }
    override fun getLayoutId(): Int {
        return R.layout.dialog_gralley
    }

    override fun isCancelOnTouchOutSide(): Boolean {
        return false
    }
}
