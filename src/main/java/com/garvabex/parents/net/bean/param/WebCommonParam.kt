package com.garvabex.parents.net.bean.param
import java.io.Serializable

/**
 * Only urlPath is required; both flags default false, title empty.
 */
data class WebCommonParam(
    val urlPath: String,
    val shareFlag: Boolean = false,
    val routerRefer: Boolean=false,
    val title: String = ""
) : Serializable
