/*
 * Holds one course unit's data (schedule times, progress counts, lock and homework state, PDF
 * links and display options), each with a default so a unit can be built from any subset of
 * fields. The companion helper classifies a unit as hardware from two values passed in rather than
 * from an instance, so callers supply the unit's own fields.
 */
package com.garvabex.parents.net.bean.response

/**
 *@desc 课程
 */
data class NewUnit(
    val attendTime: Long = 0,
    val avatar: String = "",
    val classId: Int = 0,
    val subjectId: Int = 0,
    val courseCategoryId: Int = 0,

    //是否完成
    val complete: Boolean = false,
    val completeChapter: Int = 0,
    val completePercent: Int = 0,
    val unitProgress: UnitProgress? = null,
    val description: String = "",
    val id: Int = 0,
    val knowledge: String = "",
    //是否上锁
    var locked: Boolean = false,
    val lockedDesc: String = "",//锁的 课程描述
    val name: String = "",
    val openTime: Long = 0,
    val pdf: String = "",
    val totalChapter: Int = 0,
    val unitOrder: Int = 0,
    val isTeacher: Boolean = false, //是否是老师
    val isOrderPool: Boolean = false,
    val isUnActived: Boolean = false, //是否未激活
    val teacherName: String = "",
    val unitType: Int = 0,
    var unitShowName: MutableMap<String, String>? = null,
    val haveHomework: Boolean = false,
    val homeworkNum: Int = 0,
    val finishTime: Long = 0,
    val mobilePdf: String = "",
    val officialIde: Long = 0, // 官方ide
    val unitContentType: String = "",
    var isHardWare: Boolean = false, // 是否是硬件课程
    val unitShowType: Int? = null,
    val templateId: Int = 0,
    val isLive: Boolean = false, //是否直播课
    val hasFinished: Boolean = false,//是否完成

) {

    companion object {
        // unitContentType 为 HARDWARE_PROJECT 或 isHardWare 为 true 时判定为硬件课程
        fun isHardWareCourse(unitContentType: String, isHardWare: Boolean): Boolean {
            // The string match is exact and case-sensitive, and either condition alone is enough:
            // an empty unitContentType with isHardWare true still yields true.
            if ("HARDWARE_PROJECT" == unitContentType || isHardWare) {
                return true
            }
            // Reached only when neither condition holds, for example "hardware_project" in lower
            // case with isHardWare false.
            return false
        }
    }
}
