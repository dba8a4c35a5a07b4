package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * Description :课程信息
 */
data class CourseOrderInfo(
    val classopenTime: Long,
    val termName: String,
    val classId: Int,
    val teacher: TInfo
) : Serializable
