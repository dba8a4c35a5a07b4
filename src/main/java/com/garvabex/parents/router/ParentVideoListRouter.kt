package com.garvabex.parents.router

/**
 * 家长课堂列表: /video/parent_class has no entry in the route tables, so it opens nothing.
 */
class ParentVideoListRouter : IllegalRouter("无法找到需要跳转的页面—路由表中没有", "/video/parent_class")
