package com.garvabex.parents.router

/**
 * 家长伴学: /course/course_company (subject_id, course_id, class_id, unit_id, referContent)
 */
class CourseCompanyRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/course_company", params)
    }
}
