/*
 * Forwards text or string-resource toasts to ToastDisplay with Toast.LENGTH_SHORT as the default
 * duration; an Int argument selects the resource overload.
 */
package com.garvabex.parents.utils

import android.widget.Toast
import androidx.annotation.StringRes
import com.garvabex.parents.common.toast.ToastDisplay

object ToastUtil {

    fun showToast(message: String?,duration: Int = Toast.LENGTH_SHORT) {
        ToastDisplay.show(message,duration)
    }

    fun showToast(@StringRes messageRes: Int,duration: Int = Toast.LENGTH_SHORT) {
        ToastDisplay.show(messageRes,duration)
    }
}
