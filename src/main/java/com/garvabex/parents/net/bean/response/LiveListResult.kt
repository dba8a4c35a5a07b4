package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 直播列表(返回)
 */
data class LiveListResult(
    @SerializedName("liveList")
    val liveList: List<LiveData>? = null // 直播内容列表
) : Serializable
