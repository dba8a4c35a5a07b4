package com.garvabex.parents.net.bean.response

/**
 * A contest or exam course category shown as a subject of its own.
 */
data class SpesialSubject(
    val subjectId: Int = 0,
    override val id: Int = subjectId,
    val subjectName: String = "",
    val showName: String = subjectName,
    override val courseCategoryId: Int = 0
) : SubjectICommons() {
    override val dataType: Int
        get() = 2
}
