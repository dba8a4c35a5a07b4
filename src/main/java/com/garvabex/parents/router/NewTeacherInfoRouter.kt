/*
 * Opens the /teacher/info page, forwarding the caller's params unchanged to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 老师信息: /teacher/info (classId)
 */
class NewTeacherInfoRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/teacher/info", params)
    }
}
