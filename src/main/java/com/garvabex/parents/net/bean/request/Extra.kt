package com.garvabex.parents.net.bean.request

import java.io.Serializable

/**
 * What a teacher-chat message carries besides its content: the voice length in seconds (as text),
 * where the student is in the lesson, and whether the teacher was online.
 */
data class Extra(
    val remark: String,
    val audioLen: String,
    val learningInfo: LearningInfo?,
    val onlineStatus: OnlineStatus
) : Serializable

/** Where the student is in the lesson when sending. */
data class LearningInfo(
    val classId: Int,
    val courseId: Int,
    val levelId: Int,
    val unitId: Int,
    val unitSequence: Int,
    val chapterId: Int,
    val itemId: Int
) : Serializable

/** The teacher's online state when sending (status 1 online, 0 offline). */
data class OnlineStatus(val status: Int, val type: Int) : Serializable
