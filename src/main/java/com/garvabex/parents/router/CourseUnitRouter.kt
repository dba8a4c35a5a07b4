package com.garvabex.parents.router

/**
 * 单元目录: /course/units (subject_id, course_id, title)
 */
class CourseUnitRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/units", params)
    }
}
