/*
 * Only id is required; the four string fields default to empty, unlike Item2, which has no id.
 */
package com.garvabex.parents.net.bean.response
data class Item(
    val id: Int,
    val description: String = "",
    val img: String = "",
    val title: String = "",
    val url: String = ""
)
