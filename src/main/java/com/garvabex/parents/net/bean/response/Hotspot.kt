/*
 * Gson maps each JSON key to its property. A missing number stays 0 and a missing string stays
 * null.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Hotspot(
    @SerializedName("id")
    val id: Int = 0,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("contentId")
    val contentId: Int = 0,

    @SerializedName("contentProp")
    val contentProp: String? = null,
): Serializable
