/*
 * Error event data: an optional code and message plus CommInfo's fields.
 */
package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

data class ErrorModelInfo(
    val errorCode: Int? = null,
    val errorMsg: String? = null
) : CommInfo(), Serializable
