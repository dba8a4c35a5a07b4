/*
 * Turns a Throwable into a pair of message and numeric code: HTTP errors keep their status,
 * network and parse failures get string resources with codes 1004 and 1003, and unknown errors
 * fall back to 1002.
 */
package com.garvabex.parents.net.exception

import android.content.Context

import com.example.netkit.R
import com.garvabex.parents.base.AppParamsImpl
import com.garvabex.parents.utils.LogUtils

object ExceptionCheckUtil {
    fun exceptionCheck(e: Throwable): Pair<String, Int> {
        val context: Context = AppParamsImpl.get().p.context()
        // The first matching branch wins; a null message becomes an empty string, except in the
        // else branch, where toString yields the text "null".
        return when (e) {
            is retrofit2.HttpException -> e.message.orEmpty() to e.code()
            is java.net.SocketTimeoutException, //连接超时
            is java.net.ConnectException, //连接错误
            is java.net.UnknownHostException, //域名解析失败
            is android.accounts.NetworkErrorException -> {
                LogUtils.e("TAG", "网络连接异常: " + e.message)
                context.getString((R.string.error_net_exception)) to 1004
            }
            //数据解析失败则返回
            is com.google.gson.JsonParseException, //gson解析错误
            is org.json.JSONException, //json解析异常
            is java.text.ParseException -> {
                LogUtils.e("TAG", "数据解析异常: " + e.message)
                context
                    .getString((R.string.error_data_pause_exception)) to 1003
            }
            is IllegalArgumentException -> context
                .getString(R.string.error_params_exception) to 1003
            is java.util.NoSuchElementException -> e.message.orEmpty() to 1005
            is ApiException -> {
                // Runs the exception's own failure handling before its message and errCode are
                // returned.
                e.dealFailException()
                e.message.orEmpty() to e.errCode
            }
            else -> e.message.toString() to 1002
        }
    }
}
