package com.garvabex.parents.bean.response

/**
 * Both parts default to null, so a report may have neither.
 */
data class ItemCourseReport(
    val homework: ItemHomework? = null,
    val exam: ItemExam? = null
)
