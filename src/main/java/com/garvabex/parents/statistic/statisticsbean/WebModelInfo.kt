package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

/**
 * web
 */
data class WebModelInfo(

        val url_path: String? = null,
        val query: String? = null,
        val response: String? = null
       
) : CommInfo(), Serializable
