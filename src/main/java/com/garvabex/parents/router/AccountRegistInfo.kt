package com.garvabex.parents.router

/**
 * 帐号填写: /account/regist_info (phone, phoneCtime, wxCtime)
 */
class AccountRegistInfo : CommonRouterAble() {
    override fun push(params: HashMap<String, Any>?) {
        navigate("/account/regist_info", params)
    }
}
