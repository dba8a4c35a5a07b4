/*
 * Reports an async result as a possibly null value or an integer error code.
 */
package com.garvabex.parents.sdk

interface Callback<T> {
    fun onCallbackSuccess(t: T?)

    fun onCallbackFails(errCode: Int)
}
