/*
 * Holds a share's title and text content as one immutable value.
 */
package com.garvabex.parents.bean.response

data class ShareBean(
    val title: String,
    val content: String
)
