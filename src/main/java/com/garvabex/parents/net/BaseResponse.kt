/*
 * Wraps an API reply whose error code may arrive under any of three field spellings, resolving one
 * code, message and payload through IBaseResponse.
 */
package com.garvabex.parents.net

data class BaseResponse<T>(
    var errcode: Int?,//接口返回的错误码
    var err_code: Int?,//接口返回的错误码
    var errCode: Int?,//接口返回的错误码
    var errMsg: String?,//接口返回的错误信息
    var data: T//接口返回的数据
) : IBaseResponse<T> {

    /**
     * 返回0代表成功
     */
    override fun code(): Int {
        // The first non-null of errcode, errCode and err_code wins, so errcode null and errCode 5
        // gives 5; all three null gives 0, which isSuccess treats as success.
        return errcode?.let { it }
            ?: errCode?.let { it } ?: err_code?.let { it } ?: 0
    }

    /**
     * 错误信息
     */
    override fun msg(): String {
        // A null or empty errMsg yields the fixed fallback text instead.
        return if (errMsg.isNullOrEmpty()) {
            "数据错误"
        } else errMsg ?: ""
    }

    /**
     * 得到封装好的真正数据
     */
    override fun data(): T {
        return data
    }

    override fun isSuccess(): Boolean {
        return code() == 0
    }
}
