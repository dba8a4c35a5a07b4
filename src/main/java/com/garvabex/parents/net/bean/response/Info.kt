/*
 * Holds a unit's display, lock, progress and finish data. Its one method, hasFinished, reduces the
 * three finish fields to a single completion check.
 */
package com.garvabex.parents.net.bean.response

data class Info(
    var avatar: String,
    var completeChapter: Int,
    var completePercent: Int,
    val firstFinishTime: Long,
    var description: String,
    var id: Int,
    var knowledge: String,
    var locked: Boolean,
    var lock: Boolean,
    var lockedDesc: String,
    var name: String,
    var openTime: Long,
    var pdf: String,
    var mobilePdf: String,
    var title: String,
    var totalChapter: Int,
    var unitOrder: Int,
    var classId: Int,
    var level: Int,
    var courseName: String,
    var videoUrl: String,
    var finishTime: Long,
    var finishFlag: Boolean,
    var unitShowName: Map<String, String>? = null,
    var subjectId: Int,
    var unitShowType: Int,
    val isLive: Boolean,
    val chapterCompletePercents: List<ChapterCompletePercent>?
) {

    /**
     * Returns true if any finish signal is present. For example, with finishFlag false, finishTime
     * 0 and firstFinishTime 5, the result is true. Zero or negative timestamps count as
     * unfinished.
     */
    fun hasFinished(): Boolean {
        return finishFlag || finishTime > 0 || firstFinishTime > 0
    }
}
