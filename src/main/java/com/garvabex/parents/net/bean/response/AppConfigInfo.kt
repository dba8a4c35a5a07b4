/*
 * Serializable config value whose fields all have defaults, so it can be built with no arguments.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.LearningSupport
import com.garvabex.parents.bean.response.ProfileRefer
import java.io.Serializable

data class AppConfigInfo(
    val points_mall_show: String = "",
    val profile_refer: ProfileRefer? = null,
    val learningSupport: List<LearningSupport>? = null
) : Serializable
