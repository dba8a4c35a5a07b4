package com.garvabex.parents.net.bean.response

/**
 * Both fields are mutable, so changing one after use as a map key breaks lookups.
 */
data class Exam (
        var examUrl: String,
        var hasExam: Boolean)
