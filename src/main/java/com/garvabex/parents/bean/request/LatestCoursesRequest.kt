/*
 * Carries the parameters of a latest-courses query, the same fields as CalendarResponse without
 * the time window.
 */
package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager
import com.google.gson.annotations.SerializedName
import com.garvabex.parents.utils.CourseUtil

/**
 * Each instance reads UserManager and CourseUtil when created, and pages defaults to levelUnitList
 * and homework.
 */
data class LatestCoursesRequest(
        val userId: Int = UserManager.getInstance().getUserId(),
        @SerializedName("subjectIdCCID") val subjectCCID: Map<String, List<Int>> = CourseUtil.getCourseArrays(CourseType.getSupportCourseList()),
        val pages: Array<String> = arrayOf("levelUnitList", "homework"),
        val getLive: Boolean = true
)
