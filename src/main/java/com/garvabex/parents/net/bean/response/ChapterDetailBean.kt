package com.garvabex.parents.net.bean.response

/**
 * Reply data of ApiService.getAllChapters: the chapters of one lesson.
 */
class ChapterDetailBean(
    val chapters: List<ChapterInfo>? = null
)
