/*
 * Holds subject_id and course_type_id, both Int, each 0 when not supplied.
 */
package com.garvabex.parents.net.bean.response
data class BuyInfoResponse(
    val subject_id: Int = 0,
    val course_type_id: Int = 0,
)
