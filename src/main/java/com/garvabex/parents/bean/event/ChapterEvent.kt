package com.garvabex.parents.bean.event

import com.garvabex.parents.bean.response.Chapter

/**
 * chapter defaults to null, so the event may carry no chapter.
 */
data class ChapterEvent(val chapter: Chapter? = null)
