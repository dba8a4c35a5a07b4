package com.garvabex.parents.router

/**
 * 修改孩子姓名: /child/profile/mod_name (name)
 */
class ModChildNameRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_name", params)
    }
}
