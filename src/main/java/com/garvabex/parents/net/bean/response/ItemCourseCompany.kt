/*
 * Carries one chapter's id, title, chapter type, learning info and start time as an immutable
 * record.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.LearnInfo

data class ItemCourseCompany(
    val chapterId: Int,
    val title: String,
    val chapterType: String,//兑流程AUDITION体验课，UNIT常规课，INTENSIVE集训营
    val learnInfo: LearnInfo,
    val spentTime: Long//开始上课时间
)
