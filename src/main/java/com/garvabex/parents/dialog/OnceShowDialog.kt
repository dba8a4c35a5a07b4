/*
 * Keeps a dialog from showing more than once. Its flag is the byte at index getType() in
 * CustomApplication.onceShowConfig.
 */
package com.garvabex.parents.dialog

import android.content.Context
import com.garvabex.parents.CustomApplication
import com.garvabex.parents.base.BaseAlertDialog

/**
 * 只弹出一次的弹窗：CustomApplication.onceShowConfig 的第 getType() 位记录是否已弹出过，
 * 弹出过的不再显示。
 */
abstract class OnceShowDialog(context: Context) : BaseAlertDialog(context) {

    /**
     * 在 onceShowConfig 中的位置（0..15）
     */
    abstract fun getType(): Int

    override fun show() {
        val onceShowConfig = CustomApplication.onceShowConfig
        // A byte of 1 means it was already shown. Any other value lets the dialog show, after
        // which the byte is set to 1 and the array is assigned back to the property.
        if (onceShowConfig[getType()] == 1.toByte()) {
            return
        }
        super.show()
        onceShowConfig[getType()] = 1
        CustomApplication.onceShowConfig = onceShowConfig
    }
}
