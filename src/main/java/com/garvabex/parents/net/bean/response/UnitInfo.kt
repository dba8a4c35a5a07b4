package com.garvabex.parents.net.bean.response

/**
 * @Description: 模块信息
 * Only unitShowName, unitShowType and isLive may be null.
 */
data class UnitInfo(
    val avatar: String,
    val description: String,
    val hasHomework: Boolean,
    val isHardWare: Boolean,
    val isMorton: Boolean,
    val knowledge: String,
    val lockedDesc: String,
    val mobilePdf: String,
    val name: String,
    val officialIde: Long,
    val pdf: String,
    val totalChapter: Int,
    val unitContentType: String,
    val unitId: Int,
    val unitShowName: Map<String, String>? = null,
    val unitType: Int,
    val unitShowType: Int?,
    val isLive: Boolean?
)
