package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * One chapter of a lesson. itemType is "VIDEO", "PROJECT", "EXAM" or "TRANSITION"; hidden and
 * TRANSITION chapters are not shown. name is shown in the chapter picker; url is the video of a
 * VIDEO chapter. isCurrent, isFinish and reCurrent are kept on the device by ChapterInfos.
 */
data class ChapterInfo(
    val id: Int,
    val itemType: String,
    val hide: Boolean = false,
    val name: String? = null,
    val url: String? = null
) : ICommons, Serializable {
    var isCurrent: Boolean = false
    var isFinish: Boolean = false
    var reCurrent: Boolean = false

    override val dataType: Int
        get() = 0
}
