/*
 * A Serializable record of online status: chapters, class, course and unit numbers, sequences,
 * optional client info, and a status that defaults to 1.
 */
package com.garvabex.parents.net.bean.data

import com.garvabex.parents.net.bean.response.ChapterInfo
import java.io.Serializable

/**
 * As with any data class, equals and hashCode compare chapterInfos by array reference, not by
 * content.
 */
data class OnLineStatusExtention(var chapterInfos: Array<ChapterInfo>,
                                 var `class`: Int,
                                 var course: Int,
                                 var unit: Int,
                                 var unitSequence: Int,
                                 var courseSequence: String?,
                                 var clientInfo: ClientInfo?,
                                 var status: Int = 1
)  : Serializable
