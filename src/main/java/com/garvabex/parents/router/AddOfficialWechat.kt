/*
 * Opens the add-official-WeChat page, where the course name and time go on as params.
 */
package com.garvabex.parents.router

/**
 * 添加微信: /course/add_official_wxchat (courseName, courseTime)
 */
class AddOfficialWechat : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/course/add_official_wxchat", params)
    }
}
