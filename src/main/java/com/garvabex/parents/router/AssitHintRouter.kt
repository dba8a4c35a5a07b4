package com.garvabex.parents.router

/**
 * 在线提示: /online/hint has no entry in the route tables, so it opens nothing.
 */
class AssitHintRouter : IllegalRouter("无法找到需要跳转的页面—路由表中没有", "/online/hint")
