/*
 * Bundles five optional text fields, each null unless set, with CommInfo and makes them
 * Serializable.
 */
package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

/**
 * Named defaults let callers pass only some fields; the rest stay null.
 */
data class OrderModelInfo(
        val response: String? = null,
        val debugErrMsg: String? = null,
        val entrance: String? = null,
        val course: String? = null,
        val channelId: String? = null
) : CommInfo(), Serializable
