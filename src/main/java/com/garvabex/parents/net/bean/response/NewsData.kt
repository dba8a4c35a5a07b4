/*
 * Holds the JSON "currDayHotspot" list via Gson, staying null when the key is missing.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewsData (
        @SerializedName("currDayHotspot")
        val currDayHotspot: List<CurrDayHotspot>? = null):Serializable
