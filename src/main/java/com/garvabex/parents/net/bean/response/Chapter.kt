/*
 * Holds one chapter's ids, type, title, learning info and spent time; only currentType is a var
 * and can change after construction.
 */
package com.garvabex.parents.net.bean.response

import com.garvabex.parents.bean.response.LearnInfo
data class Chapter(
    val chapterId: Int,
    val unitId: Int,
    val courseId: Int,
    val subjectId: Int,
    val classId: Int,
    val chapterType: String,
    val learnInfo: LearnInfo,
    val spentTime: Int,
    val title: String,
    var currentType: Int

)
