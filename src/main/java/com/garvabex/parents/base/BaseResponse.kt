/*
 * Server reply wrapper where errCode 0 means success.
 */
package com.garvabex.parents.base

import com.garvabex.parents.net.IBaseResponse

data class BaseResponse<T>(
        var errCode: Int,
        var errMsg: String,
        var data: T?
) : IBaseResponse<T>{

    override fun code(): Int {
        return errCode
    }

    override fun data(): T? {
        return data
    }

    override fun isSuccess(): Boolean {
        return errCode == 0
    }

    /**
     * A blank errMsg falls back to a fixed text, so msg() never returns empty.
     */
    override fun msg(): String {
       return if (errMsg.isEmpty()) "数据错误" else errMsg
    }
}
