package com.garvabex.parents.net.bean.response

/**
 * Wraps one SendResult; the property shares its type's capitalised name.
 */
data class ImResponse(
    val SendResult: SendResult
)
