package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One subject direction of the course tab: its subjects and the course categories under it.
 */
data class SubjectGroupBean(
    val subjectName: String = "",
    val bigSubjectName: String = subjectName,
    val ccDatas: List<CcData>? = null,
    val subjectIds: ArrayList<Int> = arrayListOf(),
    val directionGroup: Int = 0
) : Serializable

/**
 * One course category of a subject group: its category ids, the subjects of each category and
 * the directions (subjects) under it.
 */
data class CcData(
    val ccIds: List<Int> = listOf(),
    val existsSubjectMap: Map<String, List<Int>>? = null,
    val directionList: List<Direction>? = null
) : Serializable

/** A subject under a course category. */
data class Direction(val subjectId: Int = 0) : Serializable
