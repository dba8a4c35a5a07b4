package com.garvabex.parents.module.course.ui

import com.garvabex.parents.net.bean.response.CalendarCourseBean
import com.garvabex.parents.router.RouterEnter
import io.reactivex.functions.Action

/**
 * Opens the unit profile with is_white_user set to false.
 */
internal class NonWhiteUserProfileAction(
    private val activity: CalendarActivity,
    private val todayCourse: CalendarCourseBean
) : Action {
    override fun run() {
        // levelId repeats course.id. templateId is null when templateInfo is absent.
        // The map carries a null templateId on purpose; CourseDetailsRouter skips a null one.
        @Suppress("UNCHECKED_CAST")
        RouterEnter(activity).build("/unit/profile").push(
            hashMapOf<String, Any?>(
                "is_white_user" to false,
                "subject_id" to todayCourse.subject.id,
                "courseCategoryId" to todayCourse.courseCategoryId,
                "course_id" to todayCourse.course.id,
                "unit_id" to todayCourse.unit.id,
                "levelId" to todayCourse.course.id,
                "templateId" to todayCourse.templateInfo?.id,
                "referContent" to "/main/course".replaceFirst("/", "")

            ) as HashMap<String, Any>
        )
    }
}
