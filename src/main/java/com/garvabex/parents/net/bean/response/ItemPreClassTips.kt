/*
 * Holds one tip as a title, detail text and link.
 */
package com.garvabex.parents.net.bean.response
data class ItemPreClassTips(
    val title: String,
    val detail: String,
    val url: String
)
