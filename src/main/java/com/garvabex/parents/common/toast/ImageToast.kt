/*
 * Shows a toast with a custom layout holding a text and an optional image, reusing one Toast
 * object kept in this singleton. The short and long helpers only pick a duration and pass it to
 * imageToast. imageToast creates the Toast lazily, inflates a new view on each call and shows it.
 */
package com.garvabex.parents.common.toast

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.example.base.R
import com.garvabex.parents.base.CommonKit

object ImageToast{
    private var imageToast: Toast? = null

    private fun initImageToast(): Toast? {
        if (imageToast == null) {
            imageToast = Toast(CommonKit.getApplication()).apply {
                setGravity(Gravity.CENTER, 0, 0)
            }
        }
        return imageToast
    }


    @JvmOverloads
    fun shortImageToast(message: Any, img: Int? = null) {
        imageToast(message, img, Toast.LENGTH_SHORT)
    }

    @JvmOverloads
    fun longImageToast(message: Any, img: Int? = null) {
        imageToast(message, img, Toast.LENGTH_LONG)
    }


    /**
     * Has no effect until the first toast call has created the Toast, because the field is null
     * before that.
     */
    fun setImageToastGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        imageToast?.setGravity(gravity, xOffset, yOffset)
    }


    fun imageToast(message: Any, img: Int?, duration: Int) {
        initImageToast()
        imageToast?.apply {
            val view = LayoutInflater.from(CommonKit.getApplication()).inflate(R.layout.image_toast, null)
            val text = view.findViewById<TextView>(R.id.toast_text)
            // An Int is taken as a string resource id; any other type leaves the layout's own
            // text.
            when (message) {
                is String -> text.text = message
                is Int -> text.setText(message)
            }
            val toastImg = view.findViewById<ImageView>(R.id.toast_img)
            img?.let {
                toastImg.setImageResource(it)
            }
            setView(view) // 设置内部view
            setDuration(duration) // 设置显示时间
            show()
        }
    }

}
