/*
 * Opens the /subject/courses page by handing the caller's params directly to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 课程等级: /subject/courses (subject_id, title)
 */
class CourseLevelRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/subject/courses", params)
    }
}
