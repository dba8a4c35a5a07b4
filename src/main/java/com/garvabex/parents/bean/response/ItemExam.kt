/*
 * Holds an exam score, which defaults to -1 when the constructor omits it.
 */
package com.garvabex.parents.bean.response

data class ItemExam(
    val score: Int = -1
)
