/*
 * Holds one scheduled course entry: its ids, nested course, unit, subject and homework, scheduled
 * time, opened flag and chapter progress counts.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.CourseX
import com.garvabex.parents.bean.response.Unit
/**
 * Unit here is the imported response type, not kotlin.Unit.
 */
data class CalendarCourse(
    val classId: Int,
    val course: CourseX,
    val courseId: Int,
    val courseLevel: Int,
    val homeWork: HomeWork,
    val opened: Boolean,
    val scheduledTime: Long,
    val sourceId: Int,
    val sourceType: String,
    val subject: Subject,
    val subjectId: Int,
    val unit: Unit,
    val unitId: Int,
    val unitSequence: Int,
    val completeChapter: Int,
    val totalChapter: Int
)
