package com.garvabex.webpay

/**
 * Answer of ClassIdHelper.requestClassId; data is null when the lookup failed.
 */
interface CallBack {
    fun onClassIdResult(data: Data?)
}
