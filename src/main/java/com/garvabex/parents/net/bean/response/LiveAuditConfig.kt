package com.garvabex.parents.net.bean.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 是否审核模式
 */
data class LiveAuditConfig(
    @SerializedName("auditVersion")
    val auditVersion: String? = null, // 字符串 审核版本
    @SerializedName("auditChannels")
    val auditChannels: List<String>? = null, // 字符串 审核包
    @SerializedName("enabled")
    val enabled: Boolean = false // boolean 是否审核模式
) : Serializable
