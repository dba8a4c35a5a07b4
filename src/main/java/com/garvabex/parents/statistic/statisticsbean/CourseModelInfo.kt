/*
 * Course event data: optional course, subject, unit and class ids next to CommInfo's shared
 * fields.
 */
package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

data class CourseModelInfo(
    val course_id: Int? = null,
    val subject_id: Int? = null,
    val unit_id: Int? = null,
    val class_id: Int? = null
) : CommInfo(), Serializable
