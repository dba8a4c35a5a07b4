/*
 * Holds the parameters of a calendar query for a time window, and Gson writes startTime under the
 * key beginTime and subjectCCID under subjectIdCCID.
 */
package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager
import com.google.gson.annotations.SerializedName
import com.garvabex.parents.utils.CourseUtil

/**
 * startTime and endTime have no defaults, so every caller must pass them, even as null, while the
 * other defaults are evaluated anew at each construction.
 */
data class CalendarResponse(
        val userId: Int = UserManager.getInstance().getUserId(),
        @SerializedName("subjectIdCCID") val subjectCCID: Map<String, List<Int>> = CourseUtil.getCourseArrays(CourseType.getSupportCourseList()),
        @SerializedName("beginTime") val startTime: Long?,
        val endTime: Long?,
        val pages: Array<String> = arrayOf("levelUnitList", "homework"),
        val getLive: Boolean = true
)
