/*
 * Holds two Long values, wxCtime and phoneCtime, each 0 when not supplied.
 */
package com.garvabex.parents.bean.response

data class BoundBean(
    val wxCtime: Long = 0L,
    val phoneCtime: Long = 0L,
)
