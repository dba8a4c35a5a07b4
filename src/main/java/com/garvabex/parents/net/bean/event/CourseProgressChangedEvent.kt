package com.garvabex.parents.net.bean.event

/**
 * Posted when the learning progress of a subject changes; the screens of that subject reload.
 */
data class CourseProgressChangedEvent(val subjectId: Int)
