/*
 * Opens the /course/missed_sessions page, passing the caller's params unchanged to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 待补课列表: /course/missed_sessions (subjectId, subjectGroupBean)
 */
class CourseMissLessions : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/missed_sessions", params)
    }
}
