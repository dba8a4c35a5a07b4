package com.garvabex.parents.net.bean.response

/**
 * An entry of the activity-lesson chapter lists: dataType 0 is a chapter (ChapterInfo), 1 a learned
 * record (ChapterLearnedBean).
 */
interface ICommons {
    val dataType: Int
}
