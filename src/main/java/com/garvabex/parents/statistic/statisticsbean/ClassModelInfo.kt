package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

/**
 * Tracking info of the course list: the subject (id or name) and its course category.
 */
data class ClassModelInfo(
    val subject_id: String? = null,
    val course_category_id: String? = null
) : CommInfo(), Serializable
