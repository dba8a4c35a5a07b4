package com.garvabex.parents.router

/**
 * 账号管理: /user/account has no entry in the route tables, so it opens nothing.
 */
class AccountRouter : IllegalRouter("无法找到需要跳转的页面—路由表中没有", "/user/account")
