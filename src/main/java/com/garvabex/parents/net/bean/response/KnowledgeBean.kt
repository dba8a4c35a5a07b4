/*
 * Holds one page of articles with paging counters, all zero or null by default.
 */
package com.garvabex.parents.net.bean.response
data class KnowledgeBean(
    val pageNum: Int = 0,
    val current: Int = 0,
    val pageSize: Int = 0,
    val total: Int = 0,
    val list: List<ArticleData>? = null
)
