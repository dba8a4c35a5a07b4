/*
 * Carries a single phone number as a response data holder.
 */
package com.garvabex.parents.net.bean.response
data class NormaResponse(
    val phoneNumber: String
)
