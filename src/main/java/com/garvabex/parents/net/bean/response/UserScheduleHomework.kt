package com.garvabex.parents.net.bean.response

/**
 * The homework of a scheduled unit, as the calendar reads it.
 */
data class UserScheduleHomework(val id: Int, val commitTime: Int, val totalCount: Int)
