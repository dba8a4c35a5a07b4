/*
 * Holds one course unit's learning record as a Serializable data class: times, chapter completion,
 * homework, PDF links, lock state and progress. It also meets the LevelUnitBaseItem contract
 * through its overridden properties.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * Only locked is a var, so lock state can change after construction. Java serialization also needs
 * the C, Templete and UnitProgress values to be serializable.
 */
data class MortonCourseLearningInfoBean(
    val attendTime: Long,
    override val avatar: String,
    override val classId: Int,
    val complete: Boolean = false,
    val completePercent: Int,
    val completeChapter: Int,
    val course: C,
    override val description: String = "",
    val finishTime: Long = 0L,
    val haveHomework: Boolean = false,
    val homeworkNum: Int = 0,
    override val id: Int,
    val knowledge: String = "",
    override var locked: Boolean = false,
    val lockedDesc: String = "",
    val mobilePdf: String = "",
    override val name: String,
    val officialIde: Int = 0,
    val openTime: Long,
    val pdf: String,
    val templateInfo: Templete,
    val totalChapter: Int = 0,
    val unitOrder: Int,
    val unitType: Int, //单元类型
    val unitContentType: String, //单元内容类型
    val isHardWare: Boolean = false,  //是否是硬件单元
    val subjectId: Int,
    val courseCategoryId: Int,
    override val unitId: Int,
    val isLive: Boolean = false,
    val unitShowType: Int? = null, //单元展示类型
    val unitProgress: UnitProgress,
    val hasFinished:Boolean = false
) : Serializable, LevelUnitBaseItem
