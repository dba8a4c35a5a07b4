package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * The levels of one subject, course category and template (ApiService.getListLevel).
 */
data class CourseLevels(
    val subjectId: Int,
    val courseCategoryId: Int,
    val templateId: Int,
    val templateName: String?,
    val levels: List<Level>
) : Serializable

/**
 * One level (course) of a CourseLevels entry. The ids and template of the entry are copied onto
 * each level before the course list shows it.
 */
data class Level(
    val id: Int,
    val name: String,
    val avatar: String,
    val grade: Int,
    val level: Int,
    val locked: Boolean,
    val location: Boolean,
    val isFirstLevel: Boolean = false,
    val subjectId: Int = 0,
    val courseCategoryId: Int = 0,
    val templateId: Int = 0,
    val templateName: String? = null
) : Serializable
