/*
 * Wraps a required BoundBean in data; errCode and errMsg have defaults.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.BoundBean
data class CheckBeboundBean(
    val errCode: Int = 0,
    val errMsg: String = "",
    val data: BoundBean
)
