/*
 * Holds an exam URL and a hasExam flag, both var, so callers can change them after construction.
 */
package com.garvabex.parents.bean.response

data class Exam(
    var examUrl: String,
    var hasExam: Boolean
)
