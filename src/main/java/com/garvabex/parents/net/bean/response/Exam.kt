package com.garvabex.parents.net.bean.response

/**
 * Both fields are mutable, so changing one after use as a map key breaks lookups.
 */
data class Exam (
        var examUrl: String,
        var hasExam: Boolean,
        /** How many exams the unit has; the lesson detail offers practice for at most one. */
        var examTotalCount: Int = 0)
