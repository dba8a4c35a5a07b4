/*
 * For each sToday call it is passed to, receives exactly one of onSuccess or onFail on the main
 * thread.
 */
package com.garvabex.logan

/**
 * 日志上传结果
 */
interface LoganCallback {
    fun onSuccess()

    fun onFail()
}
