package com.garvabex.webpay

/**
 * The user's class for a pay page: classId 0 means the user has no class yet.
 */
data class Data(
    val userId: Int = 0,
    val classId: Int = 0
)
