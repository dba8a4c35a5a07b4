/*
 * Immutable record of one scheduled course, with its names, open and today flags, time and ids.
 */
package com.garvabex.parents.bean.response

data class TodayCourseBean(
    val courseName: String,
    val name: String,
    val opened: Boolean,
    val scheduledTime: Long,
    val today: Boolean,
    val courseId: Int,
    val subjectId: Int,
    val unitId: Int
)
