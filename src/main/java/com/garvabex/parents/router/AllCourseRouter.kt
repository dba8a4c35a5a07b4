/*
 * Opens the all-course page, where navigate hands the course list on as an extra.
 */
package com.garvabex.parents.router

/**
 * 全部课程: /course/all_course (allCourseList)
 */
class AllCourseRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/all_course", params)
    }
}
