package com.garvabex.parents.net.bean.response

/**
 * One unit on the course calendar (CourseInfo.convertToCalendarBean builds it).
 */
data class CalendarCourseBean(
    val classId: Int,
    val completePercent: Int,
    val locked: Boolean,
    val openTime: Long,
    val finishTime: Long,
    val unitOrder: Int,
    val course: C,
    val subject: S,
    val unit: U,
    val homeWork: H?,
    val templateInfo: Templete?,
    val courseCategoryId: Int,
    val unitProgress: UnitProgress?,
    val hasFinished: Boolean
)

/** The course (level) of a calendar unit. */
data class C(val id: Int, val grade: Int, val level: Int, val name: String)

/** The subject of a calendar unit, with its display label. */
data class S(val id: Int, val shortName: String)

/** The unit itself. */
data class U(
    val avatar: String,
    val description: String,
    val id: Int,
    val knowledge: String,
    val lockedDesc: String,
    val name: String,
    val pdf: String,
    val totalChapter: Int,
    val unitShowName: Map<String, String>?,
    val unitShowType: Int?,
    val isLive: Boolean
)

/** The unit's homework: its id, the last commit time and how many there are. */
data class H(val id: Int, val commitTime: Int, val totalCount: Int)
