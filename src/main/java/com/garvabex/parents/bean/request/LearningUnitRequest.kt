package com.garvabex.parents.bean.request

import com.garvabex.parents.base.user.UserManager
import com.garvabex.parents.utils.CourseUtil

/**
 * userId and subjectIdCCID defaults are computed at construction, so they reflect the user logged
 * in then.
 */
data class LearningUnitRequest(
    val userId: Int = UserManager.getInstance().getUserId(),
    val subjectIdCCID: Map<String,MutableList<Int>>  = CourseUtil.getCourseArrays(CourseType.getSupportCourseList()),
    val pages: Array<String> = arrayOf("levelUnitList","homework"),
    val getLive: Boolean = true
)
