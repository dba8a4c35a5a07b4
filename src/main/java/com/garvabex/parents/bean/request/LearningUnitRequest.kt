package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager
import com.google.gson.annotations.SerializedName
import com.garvabex.parents.utils.CourseUtil

/**
 * userId and subjectCCID defaults are computed at construction, so they reflect the user logged
 * in then.
 */
data class LearningUnitRequest(
    val userId: Int = UserManager.getInstance().getUserId(),
    @SerializedName("subjectIdCCID") val subjectCCID: Map<String, List<Int>> = CourseUtil.getCourseArrays(CourseType.getSupportCourseList()),
    val pages: Array<String> = arrayOf("levelUnitList","homework"),
    val getLive: Boolean = true
)
