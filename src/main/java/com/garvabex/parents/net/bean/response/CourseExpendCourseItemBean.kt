package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One course (level) of a plain subject in the all-course list (ApiService.getCourses).
 */
data class CourseExpendCourseItemBean(
    override val id: Int,
    override val name: String,
    val avatar: String,
    val grade: Int,
    val level: Int,
    val locked: Boolean,
    val location: Boolean,
    override val isFirst: Boolean = false,
    val openTime: Long = 0L,
    /** The course the child is learning now. */
    val isLearning: Boolean = false
) : CourseItemBase, Serializable
