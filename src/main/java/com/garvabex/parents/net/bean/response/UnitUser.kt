/*
 * Holds one learner's state within one unit: its ids, its times, and its lock and finish status.
 */
package com.garvabex.parents.net.bean.response

/**
 * @Description: 学员的模块信息
 */

data class UnitUser(
    val attendTime: Long,
    val classId: Int,
    val courseCategoryId: Int,
    val courseId: Int,
    val courseLevel: Int,
    val finishFlag: Boolean,
    val finishTime: Long,
    val leftTime: Long,
    val locked: Boolean,
    val openTime: Long,
    val subjectId: Int,
    val templateId: Int,
    val unitId: Int,
    val unitSequence: Int
) {
    /**
     * A unit counts as finished if either the flag is set or the finish time is positive, so a
     * flag of false with a finish time of 0 reads as unfinished.
     */
    fun hasFinished(): Boolean = finishFlag || finishTime > 0
}
