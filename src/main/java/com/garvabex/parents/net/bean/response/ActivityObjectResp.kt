/*
 * Pairs an activityType code with its ActivityObjectRespItem activity payload.
 */
package com.garvabex.parents.net.bean.response

data class ActivityObjectResp(
    val activityType: Int,
    val activity: ActivityObjectRespItem
)
