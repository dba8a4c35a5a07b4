/*
 * Opens the course calendar page, where the subject groups go on as params.
 */
package com.garvabex.parents.router

/**
 * 课程表: /course/calendar (subjectGroupBeans)
 */
class CalendarRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/calendar", params)
    }
}
