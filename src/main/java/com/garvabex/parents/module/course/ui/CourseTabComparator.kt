package com.garvabex.parents.module.course.ui

import com.garvabex.parents.net.bean.response.NewCourseItemBean

/**
 * Order of the courses within one template group of the level filter: by level, then by id.
 */
class CourseTabComparator : Comparator<NewCourseItemBean> {
    override fun compare(o1: NewCourseItemBean, o2: NewCourseItemBean): Int {
        val byLevel = o1.level.compareTo(o2.level)
        return if (byLevel != 0) byLevel else o1.id.compareTo(o2.id)
    }
}
