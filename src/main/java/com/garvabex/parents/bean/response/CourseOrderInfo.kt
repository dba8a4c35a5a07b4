/*
 * Immutable response record pairing a term name and class open time with a TInfo teacher.
 */
package com.garvabex.parents.bean.response

data class CourseOrderInfo(
    val classopenTime: Long,
    val termName: String,
    val teacher: TInfo
)
