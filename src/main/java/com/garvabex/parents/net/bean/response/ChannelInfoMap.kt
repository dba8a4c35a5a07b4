/*
 * Gson-mapped channel content: banner and hero lists, each possibly null rather than empty.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName

data class ChannelInfoMap(
    @SerializedName("banner")
    val banner: List<ChannelBanner>? = null,
    @SerializedName("hero")
    val hero: List<ChannelHero>? = null
)
