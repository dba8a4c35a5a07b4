/*
 * Mutable data class in which every field is a var, so instances can be edited in place, and
 * equals and hashCode read the current values.
 */
package com.garvabex.parents.bean.response

data class Info(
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
    var classId: Int,
    var level: Int
)
