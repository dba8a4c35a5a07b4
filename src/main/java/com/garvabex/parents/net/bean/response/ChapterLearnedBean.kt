package com.garvabex.parents.net.bean.response

/**
 * A chapter the user has learned (ApiService.getAllLearnedChapters).
 */
data class ChapterLearnedBean(val chapterId: Int) : ICommons {
    override val dataType: Int
        get() = 1
}
