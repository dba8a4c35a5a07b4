/*
 * Opens the /order/course_info page, passing the caller's params unchanged to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 选课: /order/course_info (courseName, orderNumber)
 */
class CourseInfoRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/order/course_info", params)
    }
}
