/*
 * Serializable chapter or unit record that implements LevelUnitBaseItem through its overridden
 * fields. The fields locked and unitShowName are var, so they can change after construction.
 * completeChapter, totalChapter and completePercent carry progress alongside
 * chapterCompletePercents.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

data class ChapterInfoBean(

    override val avatar: String,
    val completeChapter: Int,
    val totalChapter: Int,
    val completePercent: Int,
    override val description: String = "",
    override val id: Int,
    val knowledge: String = "",
    override var locked: Boolean,
    val lockedDesc: String,
    override val name: String,
    val openTime: Long,  //解锁时间：时间戳、毫秒
    val pdf: String,
    val unitOrder: Int,
    override val classId: Int,
    val courseName: String,
    val courseId: Int,
    val complete: Boolean = false,
    var unitShowName:Map<String,String>? = null,
    val unitContentType: String,
    val isHardWare: Boolean = false,
    val subjectId: Int,
    val courseCategoryId: Int,
    override val unitId: Int,
    val templateInfo: Templete,
    val isLive:Boolean = false,
    val level: Int,
    val unitShowType: Int? = null,
    val finishTime: Long = 0,
    val chapterCompletePercents: List<ChapterCompletePercent>?,
    val hasFinished: Boolean = false,
    val attendTime:Long,
    val levelId: Int = 0
    ) : Serializable, LevelUnitBaseItem{

    /**
     * Decides completion from finishTime alone and ignores the hasFinished property. A finishTime
     * of 0, the default, gives false, and any positive timestamp gives true.
     */
    fun hasFinished(): Boolean {
        return finishTime > 0L
    }
}
