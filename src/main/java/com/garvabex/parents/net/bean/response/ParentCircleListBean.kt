package com.garvabex.parents.net.bean.response

/**
 * One page of the parents' circle (ApiService.getCircleList).
 */
data class ParentCircleListBean(val list: ArrayList<CircleBean>?, val pageNum: Int)

/**
 * One post of the parents' circle: an article ("核桃专栏") or a parent-class video ("家长课堂").
 * isRead is kept on the device, not sent by the server.
 */
data class CircleBean(
    val id: Int,
    val type: String,
    val title: String,
    val labels: String,
    val link: String,
    val cover: String,
    val introduction: String,
    val author: String,
    val authorAvatar: String,
    val publishTime: Long,
    val point: Int = 0
) {
    var isRead: Boolean = false
}
