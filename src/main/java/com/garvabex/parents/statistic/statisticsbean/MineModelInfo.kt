package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

/**
 * 我的页面
 */
data class MineModelInfo(
        val is_success: Boolean? = null,
        val articleId: Int? = null,
        val index: Int? = null,
        val urlPath: String? = null)
    : CommInfo(), Serializable
