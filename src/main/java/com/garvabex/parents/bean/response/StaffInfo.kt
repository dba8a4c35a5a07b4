/*
 * Immutable record of a staff member's identity, contact details, status codes and times.
 */
package com.garvabex.parents.bean.response

data class StaffInfo(
    val createTime: Long,
    val email: String,
    val gender: Int,
    val id: Int,
    val name: String,
    val phone: String,
    val status: Int,
    val updateTime: Long,
    val wxUserId: String
)
