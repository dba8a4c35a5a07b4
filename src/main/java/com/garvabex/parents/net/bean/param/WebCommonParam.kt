package com.garvabex.parents.net.bean.param
import java.io.Serializable

/**
 * Only urlPath is required; both flags default false, title empty. ishShowTitleBar: the web tab
 * (WebDetailFragment) shows its own title bar; MainActivity's shop tab turns it off. shouldLogin: a pay page
 * (WebDetailActivity) asks for a login first unless it is false.
 */
data class WebCommonParam(
    val urlPath: String,
    val shareFlag: Boolean = false,
    val routerRefer: Boolean=false,
    val title: String? = "",
    val ishShowTitleBar: Boolean = true,
    val shouldLogin: Boolean = true
) : Serializable
