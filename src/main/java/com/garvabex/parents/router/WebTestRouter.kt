package com.garvabex.parents.router

/**
 * 课程 IDE 页面: /web/test (chapter, teacherInfo, class_id, course_id, unit_id, subjectId, ...)
 */
class WebTestRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/web/test", params)
    }
}
