/*
 * Per-chapter progress record: completion percentage, hide flag and first finish timestamp.
 */
package com.garvabex.parents.net.bean.response

class ChapterCompletePercent (
    val chapterId: Int,
    val chapterType: String,
    val completePercent: Int,
    val hide: Boolean,
    val firstFinishTime: Long
)
