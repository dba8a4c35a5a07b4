/*
 * Article record whose six fields default to 0 or empty strings when absent.
 */
package com.garvabex.parents.net.bean.response
data class ArticleData(
    val id: Int = 0,
    val articleCover: String = "",
    val url: String = "",
    val articleTitle: String = "",
    val realBrowse: Int = 0,
    val realPoint: Int = 0,
)
