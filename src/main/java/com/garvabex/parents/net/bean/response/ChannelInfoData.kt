/*
 * Gson response wrapper holding one optional channel info map.
 */
package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName

data class ChannelInfoData(
    @SerializedName("infoMap")
    val infoMap: ChannelInfoMap? = null
)
