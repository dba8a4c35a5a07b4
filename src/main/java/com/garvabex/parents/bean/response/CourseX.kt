/*
 * Immutable response record for a course's name, description, comments, avatar, grade, level and
 * id.
 */
package com.garvabex.parents.bean.response

data class CourseX(
    val avatar: String,
    val comments: String,
    val description: String,
    val grade: Int,
    val id: Int,
    val level: Int,
    val name: String
)
