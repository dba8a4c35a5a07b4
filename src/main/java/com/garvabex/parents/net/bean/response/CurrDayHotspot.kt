/*
 * Gson reads this response into a "typed" integer plus an optional list of Hotspot entries; both
 * have defaults.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrDayHotspot (
    @SerializedName("typed")
    val typed: Int = 0,
    @SerializedName("hotspot")
    val hotspot: MutableList<Hotspot>? = null
): Serializable
