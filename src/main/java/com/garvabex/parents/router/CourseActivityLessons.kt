/*
 * Opens the page at route /coiurse/activity_lessons by handing the caller's params unchanged to
 * the inherited navigate.
 */
package com.garvabex.parents.router

/**
 * 活动课: /coiurse/activity_lessons (subjectId)
 */
class CourseActivityLessons : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/coiurse/activity_lessons", params)
    }
}
