package com.garvabex.parents.bean.response

/**
 * Equality and hashing compare phoneNumber only, the sole property.
 */
data class NormaResponse(
    val phoneNumber: String
)
