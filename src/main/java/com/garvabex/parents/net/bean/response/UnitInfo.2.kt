package com.garvabex.parents.net.bean.response

/**
 * @Description: 模块信息
 */

data class UnitInfo(
    val avatar: String,
    val description: String,
    val hasHomework: Boolean,
    val homeworkCnt: Int,
    val isHardWare: Boolean,
    val isMorton: Boolean,
    val knowledge: String,
    val learningChapterCnt: Int,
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
    val isLive: Boolean?,
    val finishFlag: Boolean?   //课程是否已经学完
)
