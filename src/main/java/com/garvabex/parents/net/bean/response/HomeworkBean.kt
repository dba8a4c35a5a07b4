package com.garvabex.parents.net.bean.response

/**
 * One homework of a learning report: its name, time (epoch milliseconds) and report link.
 */
data class HomeworkBean(
    //名称
    val name: String,
    //生成时间
    val time: Long,
    //url
    val url: String
)
