/*
 * Immutable response value pairing a share's title with its text content.
 */
package com.garvabex.parents.net.bean.response

data class ShareBean(
    val title: String,
    val content: String
)
