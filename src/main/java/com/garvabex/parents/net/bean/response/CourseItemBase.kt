package com.garvabex.parents.net.bean.response

/**
 * One course (level) row of the all-course list.
 */
interface CourseItemBase {
    val id: Int
    val name: String
    val isFirst: Boolean
}
