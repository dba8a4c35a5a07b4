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
) : Serializable {

    /** The plain programming families (1/17, 2/19, 3/21) that have class teachers and the pool. */
    val isMainCourse: Boolean
        get() = subjectIds.any { MAIN_SUBJECT_IDS.contains(it) } &&
                ccDatas?.none { cc -> cc.ccIds.any { SubjectICommons.isSpecialCourse(it) } } != false

    /** The group of the graphical (Scratch) family, subjects 1 and 17. */
    val isScratchClass: Boolean
        get() = subjectIds.contains(1) || subjectIds.contains(17)

    /** The name a subject of this group shows under the given course category. */
    fun getSubjectName(subjectId: Int, courseCategoryId: Int): String = subjectName

    /** Every subject of the group under each of its course categories. */
    fun toSubjectICommons(): List<SubjectICommons> {
        val result = mutableListOf<SubjectICommons>()
        val datas = ccDatas
        if (datas.isNullOrEmpty()) {
            subjectIds.forEach { result.add(Subject(subjectId = it, subjectName = subjectName)) }
            return result
        }
        datas.forEach { cc ->
            cc.existsSubjectMap?.forEach { (key, ccIds) ->
                val subjectId = key.toIntOrNull() ?: return@forEach
                val ids = if (ccIds.isEmpty()) cc.ccIds else ccIds
                ids.forEach { ccId ->
                    val name = getSubjectName(subjectId, ccId)
                    val item = if (SubjectICommons.isSpecialCourse(ccId))
                        SpesialSubject(subjectId = subjectId, subjectName = name, courseCategoryId = ccId)
                    else Subject(subjectId = subjectId, subjectName = name, courseCategoryId = ccId)
                    if (result.none { it.id == item.id && it.courseCategoryId == item.courseCategoryId }) result.add(item)
                }
            }
        }
        return result
    }

    companion object {
        private val MAIN_SUBJECT_IDS = listOf(1, 17, 2, 19, 3, 21)
    }
}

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
