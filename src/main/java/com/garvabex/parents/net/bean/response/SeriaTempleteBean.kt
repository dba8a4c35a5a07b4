package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One series-class template (ApiService.getSeriaTemplete); SeriaTempleteAdapter shows its cover,
 * name, learner count and progress, and the series pages receive it whole.
 */
class SeriaTempleteBean(
    val templateId: Int = 0,
    val subjectId: Int = 0,
    val name: String? = null,
    val avatarUrl: String? = null,
    val learnNum: Int = 0,
    val learnedCount: Int = 0,
    val totalCount: Int = 0
) : Serializable
