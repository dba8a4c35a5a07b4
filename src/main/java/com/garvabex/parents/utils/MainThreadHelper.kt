/*
 * Runs lambdas on the main thread through one Handler bound to the main looper. Actions always run
 * later, even when posted from the main thread.
 */
package com.garvabex.parents.utils

import android.os.Handler
import android.os.Looper

/**
 * 在主线程执行
 */
object MainThreadHelper {

    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun post(action: () -> Unit) {
        handler.post(action)
    }

    /**
     * @param delay 延迟，毫秒
     */
    @JvmStatic
    fun postDelay(action: () -> Unit, delay: Long) {
        handler.postDelayed(action, delay)
    }
}
