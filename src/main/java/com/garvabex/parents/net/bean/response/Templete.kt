package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * 模版信息
 */
data class Templete(
    val id: Int,
    val name: String,
    val label: String = "",
    // 分组
    val groupType: String = "",
    //班级组
    val courseGroup: Int = 0,
    // 年级
    val grade: String = "",
    // 阶段
    val phase: Int = 0,
    // 简介
    val description: String = "",
    // 课程类型
    val courseType: String = "",
    // 缩略图片url
    val avatarUrl: String = "",
    val combinationName: String = ""
) : Serializable
