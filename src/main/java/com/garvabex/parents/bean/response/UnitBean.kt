/*
 * Like Unit, but its var fields can change in place. It adds lock state, open time, completed and
 * total chapter counts, order and level.
 */
package com.garvabex.parents.bean.response

data class UnitBean(
    var avatar: String,
    var completeChapter: Int,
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
    var level: Int
)
