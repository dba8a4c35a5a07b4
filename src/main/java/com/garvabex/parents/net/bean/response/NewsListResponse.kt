/*
 * Wraps the JSON "data" object as a NewsData, null when that key is missing.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NewsListResponse (
        @SerializedName("data")
        val data: NewsData? = null): Serializable
