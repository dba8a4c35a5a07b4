/*
 * Enumerates each supported pair of subject id and course category id, and getSupportCourseList
 * hands every constant, in declaration order, to CourseUtil.getCourseArrays, which builds the
 * default subjectCCID map in the request classes.
 */
package com.garvabex.parents.bean.request

/**
 * Neither id is unique alone, since subject 1 appears with categories 1, 3, 4 and 10, so only the
 * pair identifies a constant.
 */
enum class CourseType(val subjectId: Int, val courseCategoryId: Int) {
    //scratch
    SCRATCH(1, 1),
    SCRATCH_SPECIAL_3(1, 3),
    SCRATCH_SPECIAL(1, 4),
    SCRATCH_SPECIAL_10(1, 10),
    //python
    PYTHON(2, 1),
    PYTHON_SPECIAL_3(2, 3),
    PYTHON_EXAM(2, 4),

    PYTHON_EXAM_10(2, 10),
    //Cpp
    CPP(3, 1),
    CPP_SPECIAL(3, 15),
    CPP_EXAM(3, 16),
    CPP_GESP(3, 17),
    //孩童
    CHILDREN(5, 1),

    SCRATCH_MORTON_1(17, 1),
    SCRATCH_MORTON_3(17, 3),
    SCRATCH_MORTON_4(17, 4),
    SCRATCH_MORTON_10(17, 10),

    PYTHON_MORTON_MAIN(19, 1),
    PYTHON_EXAMINATION(19, 3),
    PYTHON_MORTON_EXAM(19, 4),
    PYTHON_MORTON(19, 10),

    CPP_MORTON(21, 10),
    ;

    companion object {
        /**
         * Builds a fresh list from values() on each call, so callers may change it freely, and any
         * new constant is included automatically.
         */
        fun getSupportCourseList(): List<CourseType> {
            val mutableList: MutableList<CourseType> = mutableListOf()
            values().forEach {
                mutableList.add(it)
            }
            return mutableList
        }
    }
}
