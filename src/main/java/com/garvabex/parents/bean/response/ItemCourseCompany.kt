/*
 * Holds one chapter entry: its id, title, type, learning info and time spent.
 */
package com.garvabex.parents.bean.response

data class ItemCourseCompany(
    val chapterId: Int,
    val title: String,
    val chapterType: String,
    val learnInfo: LearnInfo,
    val spentTime: Long
)
