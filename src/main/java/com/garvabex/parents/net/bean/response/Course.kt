/*
 * Pairs two CalendarCourse lists, calendar and uncompleted, whose contents callers can still
 * change.
 */
package com.garvabex.parents.net.bean.response
data class Course(
    val calendar: MutableList<CalendarCourse>,
    val uncompleted: MutableList<CalendarCourse>
)
