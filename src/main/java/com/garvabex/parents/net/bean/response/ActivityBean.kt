/*
 * Wraps one activity id as an immutable data class value.
 */
package com.garvabex.parents.net.bean.response

data class ActivityBean(val activityId: Int)
