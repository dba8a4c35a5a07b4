package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One activity lesson card (ApiService.getActivityClass). cardStatus is "LOCKED", "NEW" or empty.
 */
data class ActivityClassBean(
    val id: Int,
    val categoryId: Int,
    val unitId: Int,
    val cardStatus: String?,
    val unit: ActivityUnit,
    val totalChapter: Int,
    val completeChapter: Int
) : Serializable

/** The unit of an activity lesson card. */
data class ActivityUnit(val avatar: String, val name: String) : Serializable
