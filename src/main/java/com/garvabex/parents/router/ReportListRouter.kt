package com.garvabex.parents.router

/**
 * 课程报告列表: /course/course_report (subject_id, course_id, unit_id)
 */
class ReportListRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/course_report", params)
    }
}
