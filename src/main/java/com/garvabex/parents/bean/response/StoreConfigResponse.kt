/*
 * Serializable store config; both fields have defaults, so it builds with no arguments.
 */
package com.garvabex.parents.bean.response

import java.io.Serializable

data class StoreConfigResponse(
    val points_mall_show: String = "",
    val profile_refer: ProfileRefer? = null
) : Serializable
