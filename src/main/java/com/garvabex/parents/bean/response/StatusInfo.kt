package com.garvabex.parents.bean.response

/**
 * 实时上下线状态
 */
data class StatusInfo(
    val imStatus: ImStatus,
    val user: String
)
