/*
 * Opens the /course/video_parent_classroom page, passing the caller's params unchanged to the
 * navigate helper it inherits.
 */
package com.garvabex.parents.router

/**
 * 家长课堂视频: /course/video_parent_classroom (parentClassData)
 */
class ParentClassRoomRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/video_parent_classroom", params)
    }
}
