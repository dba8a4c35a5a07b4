/*
 * Opens the /course/chapter_all_list page by giving the caller's params unchanged to the inherited
 * navigate.
 */
package com.garvabex.parents.router

/**
 * 章节列表: /course/chapter_all_list (subject, course)
 */
class CourseChapterAllList : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/chapter_all_list", params)
    }
}
