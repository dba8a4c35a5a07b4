/*
 * Sends debug, error and verbose messages to android Log, using either the fixed "LM" tag or a tag
 * the caller passes in, but only when isDebug is true.
 */
package com.garvabex.parents.utils

import android.util.Log

object LogUtils {
    /**
     * While this is false, every method returns without logging.
     */
    private val isDebug = false
    private var TAG = "LM"

    fun d(msg: String) {
        if (isDebug)
            Log.d(TAG, msg)
    }

    fun e(msg: String) {
        if (isDebug)
            Log.e(TAG, msg)
    }

    fun v(msg: String) {
        if (isDebug)
            Log.v(TAG, msg)
    }

    fun d(tag: String, msg: String) {
        if (isDebug)
            Log.d(tag, msg)
    }

    fun e(tag: String, msg: String) {
        if (isDebug)
            Log.e(tag, msg)
    }

    fun v(tag: String, msg: String) {
        if (isDebug)
            Log.v(tag, msg)
    }
}
