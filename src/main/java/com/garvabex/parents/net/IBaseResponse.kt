/*
 * Common reply shape: payload, success flag, code and message.
 */
package com.garvabex.parents.net

interface IBaseResponse<T> {
    fun data(): T?
    fun isSuccess(): Boolean
    fun code(): Int
    fun msg(): String
}
