/*
 * Mutable holder for one unit's content, lock state and progress timestamps.
 */
package com.garvabex.parents.net.bean.response

data class UnitBean(
    var avatar: String,
    var completeChapter: Int, //完成课程数
    var description: String,
    var id: Int,
    var knowledge: String,
    var locked: Boolean,
    var lockedDesc: String,
    var name: String,
    var openTime: Long,
    var pdf: String,
    var title: String,
    var totalChapter: Int,
    var unitOrder: Int,
    var level: Int,

    var finishTime: Long,
    var attendTime: Long
) {
    /**
     * Finished once finishTime is positive, or when a unit with no chapters has been attended,
     * e.g. totalChapter 0 and attendTime 5 give true.
     */
    fun hasFinished(): Boolean {
        return finishTime > 0 || (totalChapter == 0 && attendTime > 0)
    }
}
