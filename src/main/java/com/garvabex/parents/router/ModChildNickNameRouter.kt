package com.garvabex.parents.router

/**
 * 修改孩子昵称: /child/profile/mod_nickname (nickname)
 */
class ModChildNickNameRouter : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/child/profile/mod_nickname", params)
    }
}
