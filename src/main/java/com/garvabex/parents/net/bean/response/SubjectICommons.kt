package com.garvabex.parents.net.bean.response

import java.io.Serializable

/**
 * A subject the course tab lists: a plain Subject (dataType 1) or a contest/exam SpesialSubject.
 */
abstract class SubjectICommons : Serializable {
    abstract val dataType: Int
    abstract val id: Int
    abstract val courseCategoryId: Int

    val isMorton: Boolean
        get() = isMorton(id)

    @JvmName("isMortonSubject")
    fun isMorton(): Boolean = isMorton(id)

    companion object {
        /** The Morton subjects pair with the plain ones as families 1/17, 2/19 and 3/21. */
        private val MORTON_SUBJECT_IDS = listOf(17, 19, 21)

        /** Course categories 3 (蓝桥杯) and 4 (等级考试) stand as their own subjects. */
        private val SPECIAL_COURSE_CATEGORY_IDS = listOf(3, 4)

        @JvmStatic
        fun isMorton(subjectId: Int): Boolean = MORTON_SUBJECT_IDS.contains(subjectId)

        @JvmStatic
        fun isSpecialCourse(courseCategoryId: Int): Boolean =
            SPECIAL_COURSE_CATEGORY_IDS.contains(courseCategoryId)
    }
}
