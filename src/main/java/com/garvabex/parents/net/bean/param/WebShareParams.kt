/*
 * Share data whose bitmap, typed Any, defaults to a drawable resource id; description defaults to
 * one space.
 */
package com.garvabex.parents.net.bean.param
import com.garvabex.parents.R
import java.io.Serializable

data class WebShareParams(
    var bitmap: Any = R.drawable.icon_share_default,
    var webPageUrl: String = "",
    var title: String = "",
    var description: String = " "
) : Serializable
