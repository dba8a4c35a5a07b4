/*
 * Models a level's unit with schedule, progress, homework and review state, Serializable and
 * implementing LevelUnitBaseItem via its overrides.
 */
package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * id defaults to unitId and locked to lock; locked is var, so it can later differ from lock.
 */
data class LevelUnitItem(
    override val unitId: Int,
    override val id: Int = unitId,
    override val name: String,
    val sequence: Int,
    val lock: Boolean,
    override var locked: Boolean = lock,
    val beginTime: Long,
    val unitType: Int,
    override val avatar: String,
    val avatar4App: String,
    override val description: String,
    val firstAttendTime: Long,
    val firstFinishTime: Long,
    val finishFlag: Boolean,
    override val classId: Int,
    val ext: String,
    var levelId: Int,
    val hasHomeWork: Boolean,
    val homeworkCommitTime: Long,//提交作业时间
    val commentFlag: Int,//评论状态，0: 不显示评语  1:点评中  2:已提交点评
    val completePercent: Int,//课程进度
    val unitShowType: Int? = null,//课程单元部分出现直播班课, unitShowType==1直播班课
    val isLive: Boolean?,
    val chapterCompletePercents: List<ChapterCompletePercent>?          //单元下每个章节的学习进度
                     ) : Serializable, LevelUnitBaseItem {

    /**
     * True if either signal holds, e.g. firstFinishTime 0 with finishFlag true still returns true.
     */
    fun hasFinished(): Boolean {
        return firstFinishTime > 0 || finishFlag
    }

}
