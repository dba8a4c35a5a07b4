package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

/**
 * 首页
 */
data class MainModelInfo(val article_id: Int? = null, val video_id: Int? = null, val video_type: Int? = null, val url_path: String? = null) : CommInfo(), Serializable
