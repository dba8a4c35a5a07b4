/*
 * Login event data: success, bind state and para, plus CommInfo's shared fields.
 */
package com.garvabex.parents.statistic.statisticsbean

import java.io.Serializable

data class LoginModelInfo(
    val is_success: Boolean? = null,
    val para: Int? = null,
    val is_bind: Boolean? = null
) : CommInfo(), Serializable
