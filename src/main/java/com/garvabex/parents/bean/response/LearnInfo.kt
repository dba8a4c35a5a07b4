/*
 * Holds one learning result as an immutable record: a question count, a list of Int values and a
 * score.
 */
package com.garvabex.parents.bean.response

data class LearnInfo(
    val questionsNumber: Int,
    val answerCorrect: List<Int>,
    val score: Int
)
