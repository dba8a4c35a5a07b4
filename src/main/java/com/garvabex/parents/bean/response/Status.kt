/*
 * Wraps a list of StatusInfo entries in one value.
 */
package com.garvabex.parents.bean.response

data class Status(
    val statusInfo: List<StatusInfo>
)
