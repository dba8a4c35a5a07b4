/*
 * Opens the /course/all_list page, passing the caller's params straight to the inherited navigate.
 */
package com.garvabex.parents.router

/**
 * 全部课程列表: /course/all_list (subjects, subjectGroupBeans)
 */
class CourseAllList : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/all_list", params)
    }
}
