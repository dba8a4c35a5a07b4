/*
 * Holds one unit's chapter progress, with counts and an overall percent fixed at construction; the
 * per-chapter list may be null and, being a var, can be replaced later.
 */
package com.garvabex.parents.net.bean.response

data class UnitProgress(var chapterCompletePercents: List<ChapterCompletePercent>?,
                        val completeChapter: Int,
                        val completePercent: Int,
                        val totalChapter: Int)
