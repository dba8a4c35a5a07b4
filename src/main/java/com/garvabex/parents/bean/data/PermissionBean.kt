/*
 * Title and description pair, both defaulting to empty strings when omitted.
 */
package com.garvabex.parents.bean.data

data class PermissionBean(
    val title: String = "",
    val desc: String = ""
)
