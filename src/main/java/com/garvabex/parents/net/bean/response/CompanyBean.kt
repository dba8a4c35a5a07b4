/*
 * Holds a Chapter list, a UnitBean, class, course and unit ids and an Int totalSpendTime, all
 * required.
 */
package com.garvabex.parents.net.bean.response
data class CompanyBean(
    val chapters: List<Chapter>,
    val classId: String,
    val courseId: String,
    val totalSpendTime: Int,
    val unit: UnitBean,
    val unitId: String
)
