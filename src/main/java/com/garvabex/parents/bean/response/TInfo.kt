/*
 * Holds four profile strings; only wxId has a default (empty), so avatarUrl, nickname and wxQrcode
 * are always required.
 */
package com.garvabex.parents.bean.response

data class TInfo(
        val avatarUrl: String,
        val nickname: String,
        val wxId: String = "",
        val wxQrcode: String
)
